/*
 * Flattens two lists into one. Positions below configuredCameras.size are video cards, and the
 * rest are discovered cards offset by that size. Setting either list redraws everything through
 * notifyDataSetChanged. The layout id doubles as the view type, so onCreateViewHolder can inflate
 * it directly.
 */
package com.welvarel.controller.ui.fragments.cameras.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvarel.controller.dlink.R
import com.welvarel.data.DiscoveredCamera
import com.welvarel.ui.cameras.list.listeners.CameraActionListener
import com.welvarel.ui.cameras.list.listeners.CameraFavouriteListener
import com.welvarel.ui.cameras.list.listeners.CameraRemoveListener
import com.welvarel.ui.cameras.list.listeners.CameraSetupListener

/**
 * The configured cameras as video cards, then the discovered ones as setup cards. A card is
 * started while it is attached to the window.
 */
internal class CamerasAdapter(
        private val actionListener: CameraActionListener,
        private val favouriteListener: CameraFavouriteListener,
        private val setupListener: CameraSetupListener,
        private val removeListener: CameraRemoveListener) : RecyclerView.Adapter<BaseCameraViewHolder>() {

    /**
     * Replacing either list rebinds every card, so a new emission of one list also rebinds the
     * other list's cards.
     */
    var configuredCameras: List<DiscoveredCamera> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var discoveredCameras: List<DiscoveredCamera> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = configuredCameras.size + discoveredCameras.size

    /**
     * With 2 configured and 3 discovered cameras, positions 0 and 1 get item_video_camera and
     * positions 2 to 4 get item_discovered_camera.
     */
    override fun getItemViewType(position: Int) =
            if (position < configuredCameras.size) R.layout.item_video_camera else R.layout.item_discovered_camera

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCameraViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.item_video_camera) {
            VideoCameraViewHolder(itemView).apply {
                setCameraActionListener(actionListener)
                setFavouriteListener(favouriteListener)
            }
        } else {
            DiscoveredCameraViewHolder(itemView).apply {
                setupListener = this@CamerasAdapter.setupListener
                removeListener = this@CamerasAdapter.removeListener
            }
        }
    }

    override fun onBindViewHolder(holder: BaseCameraViewHolder, position: Int) {
        // In that example position 3 binds discoveredCameras[1], since discovered positions are
        // shifted by the configured count.
        when (holder) {
            is VideoCameraViewHolder -> holder.bindCamera(configuredCameras[position])
            is DiscoveredCameraViewHolder -> holder.bindCamera(discoveredCameras[position - configuredCameras.size])
        }
    }

    /**
     * Starting on attach and stopping on detach ties a card's work to it being on screen, not to
     * being bound, so a card scrolled out of view stops.
     */
    override fun onViewAttachedToWindow(holder: BaseCameraViewHolder) {
        holder.onStart()
    }

    override fun onViewDetachedFromWindow(holder: BaseCameraViewHolder) {
        holder.onStop()
    }
}
