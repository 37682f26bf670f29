/*
 * Fills one list row for a discovered camera and passes clicks on its two buttons to optional
 * listeners. bindCamera stores the camera and shows its name, or its model when the name is blank,
 * with the manufacturer text cut out, plus an "ip:port" address line. onClick passes the stored
 * camera on, which is still null if no camera was ever bound. The address is built in one
 * StringBuilder held by the companion object and shared by every row.
 */
package com.welvarel.controller.ui.fragments.cameras.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import butterknife.bindView
import com.welvarel.controller.dlink.R
import com.welvarel.data.DiscoveredCamera
import com.welvarel.ui.cameras.list.listeners.CameraRemoveListener
import com.welvarel.ui.cameras.list.listeners.CameraSetupListener

internal class DiscoveredCameraViewHolder(itemView: View) :
        BaseCameraViewHolder(itemView), View.OnClickListener {

    internal val nameModelTextView: TextView by bindView(R.id.discovered_camera_name_model_text)

    internal val addressTextView: TextView by bindView(R.id.discovered_camera_address_text)

    internal val removeImageButton: ImageButton by bindView(R.id.discovered_camera_remove_image_button)

    internal val setupButton: Button by bindView(R.id.discovered_camera_setup_button)

    var removeListener: CameraRemoveListener? = null
    var setupListener: CameraSetupListener? = null

    var camera: DiscoveredCamera? = null
        private set

    init {
        setupButton.setOnClickListener(this)
        removeImageButton.setOnClickListener(this)
    }

    /**
     * A null camera returns early, so the row keeps the previous camera, its text and its click
     * target.
     */
    fun bindCamera(camera: DiscoveredCamera?) {
        if (camera == null) {
            return
        }
        this.camera = camera

        val name = camera.name
        val displayName = if (name == null || name.isBlank())
            camera.cameraModel
        else
            name
        // Every occurrence of the manufacturer string is removed and the rest is trimmed: a blank
        // name, model "Maker X1" and manufacturer "Maker" show "X1".
        nameModelTextView.text = displayName
                .replace(camera.cameraManufacturer, "")
                .trim()

        // The shared builder still holds the last row's address, so it must be cleared first.
        addressBuilder.setLength(0)
        addressBuilder.append(camera.ipAddress)
                .append(':')
                .append(camera.port)
        addressTextView.text = addressBuilder.toString()
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.discovered_camera_setup_button -> setupListener?.onSetupClicked(camera)
            R.id.discovered_camera_remove_image_button -> removeListener?.onRemoveClicked(camera)
        }
    }

    companion object {
        private val addressBuilder = StringBuilder(23)
    }

}
