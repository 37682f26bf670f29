/*
 * Entry point that fills a CameraSettingsServiceFragment's presenter field.
 */
package com.welvarel.controller.ui.fragments.camerasettings

interface CameraSettingsServiceComponent {
  fun inject(cameraSettingsServiceFragment: CameraSettingsServiceFragment)
}
