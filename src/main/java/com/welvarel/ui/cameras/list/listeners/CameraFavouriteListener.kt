package com.welvarel.ui.cameras.list.listeners

import com.welvarel.data.DiscoveredCamera

interface CameraFavouriteListener {
    fun onFavouriteClick(camera: DiscoveredCamera?)
}
