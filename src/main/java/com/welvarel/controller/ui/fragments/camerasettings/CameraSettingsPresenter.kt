package com.welvarel.controller.ui.fragments.camerasettings

import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.managers.CameraDataManager
import com.welvarel.network.NetworkStateManager
import com.welvarel.ui.activities.ActivityHost
import com.welvarel.ui.activities.ToolbarController

/**
 * CameraSettingsFragment's presenter, holding what its component passes
 * (built by CameraSettingsPresenter_Factory).
 */
class CameraSettingsPresenter(
  val cameraId: String,
  val networkStateManager: NetworkStateManager,
  val activityHost: ActivityHost,
  val cameraDataManager: CameraDataManager,
  val cameraScriptPlayer: CameraScriptPlayer,
  val toolbarController: ToolbarController
)
