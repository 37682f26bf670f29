package com.welvarel.ui.activities

interface NavigationController {
    fun openAlertSetup(cameraId: String)
    fun openSettings(cameraId: String)
}
