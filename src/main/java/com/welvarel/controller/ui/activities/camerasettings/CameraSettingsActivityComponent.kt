package com.welvarel.controller.ui.activities.camerasettings

import com.welvarel.analytics.AnalyticsClient
import com.welvarel.app.AppState
import com.welvarel.controller.ui.activities.common.ControllerAdapter
import com.welvarel.data.CameraRepository
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.managers.CameraDataManager
import com.welvarel.io.managers.OwlrServiceManager
import com.welvarel.network.NetworkStateManager
import com.welvarel.ui.activities.ActivityHost
import com.welvarel.ui.activities.ToolbarController

/**
 * What the camera settings activity gives the five DaggerCameraSettings*Component classes: the
 * app's objects, the activity's own and the id of the camera it shows.
 */
interface CameraSettingsActivityComponent {
  /**
   * CameraSettingsActivity implements this by hand; each DaggerCameraSettings*Component builder
   * takes it through component().
   */
  fun cameraRepository(): CameraRepository
  fun analyticsClient(): AnalyticsClient
  fun controllerAdapter(): ControllerAdapter
  fun appState(): AppState
  /**
   * The activity returns one model and one adapter for all calls.
   */
  fun cameraSettingsModel(): CameraSettingsModel
  fun activityHost(): ActivityHost
  fun toolbarController(): ToolbarController
  /**
   * The id of the camera opened, from the EXTRA_CAMERA JSON.
   */
  fun cameraId(): String
  fun cameraDataManager(): CameraDataManager
  fun owlrServiceManager(): OwlrServiceManager
  fun cameraScriptPlayer(): CameraScriptPlayer
  fun networkStateManager(): NetworkStateManager
}
