/*
 * Declares how a CameraSettingsPanel view receives its injected presenter.
 */
package com.welvarel.controller.ui.fragments.camerasettings

interface CameraSettingsPanelComponent {
  fun inject(cameraSettingsPanel: CameraSettingsPanel)
}
