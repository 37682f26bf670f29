package com.welvarel.controller.ui.fragments.camerasettings

import com.welvarel.io.managers.CameraDataManager
import com.welvarel.io.managers.OwlrServiceManager
import com.welvarel.ui.activities.ToolbarController

/**
 * CameraSettingsControllerFragment's presenter, holding what its component passes
 * (built by CameraSettingsControllerPresenter_Factory).
 */
class CameraSettingsControllerPresenter(
  val cameraId: String,
  val cameraDataManager: CameraDataManager,
  val toolbarController: ToolbarController,
  val owlrServiceManager: OwlrServiceManager
)
