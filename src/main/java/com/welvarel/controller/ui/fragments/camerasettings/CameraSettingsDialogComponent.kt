/*
 * Declares the entry point that fills a CameraSettingsDialog's injected presenter.
 */
package com.welvarel.controller.ui.fragments.camerasettings

interface CameraSettingsDialogComponent {
  fun inject(cameraSettingsDialog: CameraSettingsDialog)
}
