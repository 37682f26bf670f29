package com.welvarel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvarel.controller.ui.activities.MainActivity
import com.welvarel.data.DiscoveredCamera
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.ApiServerStandIn
import standin.CameraHttpStandIn
import standin.CameraSearchStandIn
import java.io.File

/**
 * Starts the app in its host (README): Robolectric creates the Application from the manifest and
 * launches MainActivity while the camera and API stand-ins run on 127.0.0.1, with one camera set
 * up on the camera stand-in. Prints what the first screen lists and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val camera = CameraHttpStandIn(0, "admin", "admin")
        val search = CameraSearchStandIn(10000, "Garden", "2.6.1.1", camera.port)
        val api = ApiServerStandIn(8088)
        try {
            OwlrRxBus.component().cameraRepository().save(DiscoveredCamera(
                    cameraId = "00:0c:aa:bb:cc:dd", cameraManufacturer = "FOSCAM", cameraModel = "FI8918W",
                    cameraVersion = "FOSCAM_V1", name = "Front door", ipAddress = "127.0.0.1",
                    port = camera.port.toString(), username = "admin", password = "admin",
                    snapshotUri = "/snapshot.cgi"))
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val end = System.currentTimeMillis() + 5000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val list = (activity.findViewById(android.R.id.content) as ViewGroup).getChildAt(0) as RecyclerView
            println("The first screen lists ${list.childCount} camera card(s):")
            for (i in 0 until list.childCount) {
                println("  " + texts(list.getChildAt(i)).joinToString(" | "))
            }
            println("Snapshots served by the camera stand-in: ${camera.snapshotCount}")
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/main-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${png.absolutePath}")
        } finally {
            api.close()
            search.close()
            camera.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
