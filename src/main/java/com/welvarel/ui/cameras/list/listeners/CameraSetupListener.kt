package com.welvarel.ui.cameras.list.listeners

import com.welvarel.data.DiscoveredCamera

interface CameraSetupListener {
    fun onSetupClicked(camera: DiscoveredCamera?)
}
