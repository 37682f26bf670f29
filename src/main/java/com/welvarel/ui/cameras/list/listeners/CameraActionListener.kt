package com.welvarel.ui.cameras.list.listeners

import com.welvarel.data.DiscoveredCamera

interface CameraActionListener {
    fun onCameraClick(camera: DiscoveredCamera?)
}
