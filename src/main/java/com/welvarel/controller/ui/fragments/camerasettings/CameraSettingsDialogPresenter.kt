package com.welvarel.controller.ui.fragments.camerasettings

import com.welvarel.analytics.AnalyticsClient
import com.welvarel.app.AppState
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsModel
import com.welvarel.controller.ui.activities.common.ControllerAdapter
import com.welvarel.data.CameraRepository
import com.welvarel.io.managers.CameraDataManager
import com.welvarel.ui.activities.ActivityHost
import com.welvarel.ui.activities.ToolbarController

/**
 * CameraSettingsDialog's presenter, holding what its component passes
 * (built by CameraSettingsDialogPresenter_Factory).
 */
class CameraSettingsDialogPresenter(
  val cameraDataManager: CameraDataManager,
  val cameraId: String,
  val toolbarController: ToolbarController,
  val activityHost: ActivityHost,
  val cameraSettingsModel: CameraSettingsModel,
  val appState: AppState,
  val controllerAdapter: ControllerAdapter,
  val analyticsClient: AnalyticsClient,
  val cameraRepository: CameraRepository
)
