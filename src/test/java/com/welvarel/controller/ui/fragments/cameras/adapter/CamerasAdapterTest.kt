package com.welvarel.controller.ui.fragments.cameras.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.welvarel.controller.dlink.R
import com.welvarel.controller.ui.activities.MainActivity
import com.welvarel.data.DiscoveredCamera
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CamerasAdapterTest {

    @Test
    fun aDiscoveredCardShowsTheNameOrElseTheModelWithoutTheMakerAndTheAddress() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val adapter = CamerasAdapter(activity, activity, activity, activity)
        adapter.discoveredCameras = listOf(
                discovered(name = " ", model = "FOSCAM FI9821W"),
                discovered(name = "Porch", model = "FI9821W"))

        val parent = FrameLayout(activity)

        assertEquals(listOf("FI9821W", "127.0.0.1:8081"), textsOfCard(adapter, parent, 0))
        assertEquals(listOf("Porch", "127.0.0.1:8081"), textsOfCard(adapter, parent, 1))
    }

    private fun discovered(name: String, model: String) = DiscoveredCamera(cameraId = name,
            cameraManufacturer = "FOSCAM", cameraModel = model, name = name, ipAddress = "127.0.0.1", port = "8081")

    private fun textsOfCard(adapter: CamerasAdapter, parent: FrameLayout, position: Int): List<String> {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return listOf(R.id.discovered_camera_name_model_text, R.id.discovered_camera_address_text)
                .map { holder.itemView.findViewById<TextView>(it)!!.text.toString() }
    }
}
