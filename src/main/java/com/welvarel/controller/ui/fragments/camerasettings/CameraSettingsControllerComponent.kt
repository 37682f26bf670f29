/*
 * Lets a component write the controller fragment's injected fields.
 */
package com.welvarel.controller.ui.fragments.camerasettings

interface CameraSettingsControllerComponent {
  fun inject(cameraSettingsControllerFragment: CameraSettingsControllerFragment)
}
