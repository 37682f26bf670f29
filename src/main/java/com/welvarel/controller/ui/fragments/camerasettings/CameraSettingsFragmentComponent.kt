/*
 * Entry point through which a CameraSettingsFragment gets its presenter field filled.
 */
package com.welvarel.controller.ui.fragments.camerasettings

interface CameraSettingsFragmentComponent {
  fun inject(cameraSettingsFragment: CameraSettingsFragment)
}
