package com.welvarel.controller.ui.fragments.cameras.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

/** A card of the camera list; the adapter starts it while it is attached and stops it after. */
internal abstract class BaseCameraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Also called by CameraState.restart, without an onStop before it.
     */
    open fun onStart() {
    }

    open fun onStop() {
    }
}
