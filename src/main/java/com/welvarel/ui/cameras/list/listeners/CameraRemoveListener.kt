package com.welvarel.ui.cameras.list.listeners

import com.welvarel.data.DiscoveredCamera

interface CameraRemoveListener {
    fun onRemoveClicked(camera: DiscoveredCamera?)
}
