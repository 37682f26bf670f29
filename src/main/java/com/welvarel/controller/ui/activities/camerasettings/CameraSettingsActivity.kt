/*
 * Builds the camera settings screen by hand. It decodes the camera from the intent and wraps the
 * app component and per-screen objects in an anonymous CameraSettingsActivityComponent. That
 * component then goes to each part's builder. The three fragments are injected before they are
 * added, the panel after the layout has inflated it, and the dialog last. All parts share the one
 * model and adapter made for this activity.
 */
package com.welvarel.controller.ui.activities.camerasettings

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.welvarel.OwlrRxBus
import com.welvarel.controller.dlink.R
import com.welvarel.controller.ui.activities.MainActivity.Companion.EXTRA_CAMERA
import com.welvarel.controller.ui.activities.common.ControllerAdapter
import com.welvarel.controller.ui.fragments.camerasettings.CameraSettingsControllerFragment
import com.welvarel.controller.ui.fragments.camerasettings.CameraSettingsDialog
import com.welvarel.controller.ui.fragments.camerasettings.CameraSettingsFragment
import com.welvarel.controller.ui.fragments.camerasettings.CameraSettingsPanel
import com.welvarel.controller.ui.fragments.camerasettings.CameraSettingsServiceFragment
import com.welvarel.controller.ui.fragments.camerasettings.DaggerCameraSettingsControllerComponent
import com.welvarel.controller.ui.fragments.camerasettings.DaggerCameraSettingsDialogComponent
import com.welvarel.controller.ui.fragments.camerasettings.DaggerCameraSettingsFragmentComponent
import com.welvarel.controller.ui.fragments.camerasettings.DaggerCameraSettingsPanelComponent
import com.welvarel.controller.ui.fragments.camerasettings.DaggerCameraSettingsServiceComponent
import com.welvarel.data.DiscoveredCamera
import com.welvarel.injection.AppComponent
import com.welvarel.ui.activities.ActivityHost
import com.welvarel.ui.activities.ToolbarController

/**
 * The settings of the camera it is opened with (as JSON in EXTRA_CAMERA). It builds the five
 * settings parts and injects each through its DaggerCameraSettings*Component, all made from one
 * CameraSettingsActivityComponent. Its setTitle(int) is their ToolbarController.
 */
class CameraSettingsActivity : AppCompatActivity(), ActivityHost, ToolbarController {

  /**
   * Set once in onCreate; reading it before then throws, since it is lateinit.
   */
  lateinit var component: CameraSettingsActivityComponent
    private set
  lateinit var dialog: CameraSettingsDialog
    private set

  override fun onCreate(savedInstanceState: Bundle?) {
    // The parts are always built and injected here, never restored.
    super.onCreate(null)
    setContentView(R.layout.activity_camera_settings)

    val app = OwlrRxBus.component()
    // A missing extra, or JSON that decodes to null, throws a NullPointerException here, so the
    // screen must be opened with EXTRA_CAMERA set.
    val camera = app.moshi().adapter(DiscoveredCamera::class.java)
        .fromJson(intent.getStringExtra(EXTRA_CAMERA)!!)!!
    // Only the camera's id reaches the parts; the rest of the decoded camera is not kept.
    component = activityComponent(app, camera.cameraId)

    val fragment = CameraSettingsFragment()
    DaggerCameraSettingsFragmentComponent.builder().component(component).build().inject(fragment)
    val controllerFragment = CameraSettingsControllerFragment()
    DaggerCameraSettingsControllerComponent.builder().component(component).build().inject(controllerFragment)
    val serviceFragment = CameraSettingsServiceFragment()
    DaggerCameraSettingsServiceComponent.builder().component(component).build().inject(serviceFragment)
    // commitNow() adds the fragments synchronously, so they are attached before onCreate returns
    // and already hold their presenters when their own lifecycle starts.
    supportFragmentManager.beginTransaction()
        .add(R.id.camera_settings_container, fragment)
        .add(R.id.camera_settings_controller_container, controllerFragment)
        .add(R.id.camera_settings_service_container, serviceFragment)
        .commitNow()

    // Runs after setContentView, since the panel is a view from the layout; the cast throws if the
    // id is missing or names a view of another type.
    DaggerCameraSettingsPanelComponent.builder().component(component).build()
        .inject(findViewById(R.id.camera_settings_panel) as CameraSettingsPanel)

    dialog = CameraSettingsDialog(this)
    DaggerCameraSettingsDialogComponent.builder().component(component).build().inject(dialog)
  }

  /**
   * Each call makes a new model and adapter, so all parts built from one returned component share
   * them. App-wide objects are fetched from the app component each time the matching method is
   * called.
   */
  private fun activityComponent(app: AppComponent, cameraId: String): CameraSettingsActivityComponent {
    val activity = this
    val model = CameraSettingsModel()
    val adapter = ControllerAdapter()
    return object : CameraSettingsActivityComponent {
      override fun cameraRepository() = app.cameraRepository()
      override fun analyticsClient() = app.analyticsClient()
      override fun controllerAdapter() = adapter
      override fun appState() = app.appState()
      override fun cameraSettingsModel() = model
      // The activity itself serves as both host and toolbar controller for every part.
      override fun activityHost(): ActivityHost = activity
      override fun toolbarController(): ToolbarController = activity
      override fun cameraId() = cameraId
      override fun cameraDataManager() = app.cameraDataManager()
      override fun owlrServiceManager() = app.owlrServiceManager()
      override fun cameraScriptPlayer() = app.cameraScriptPlayer()
      override fun networkStateManager() = app.networkStateMonitor()
    }
  }
}
