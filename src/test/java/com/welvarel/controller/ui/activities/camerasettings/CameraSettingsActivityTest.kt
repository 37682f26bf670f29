package com.welvarel.controller.ui.activities.camerasettings

import android.content.Intent
import com.welvarel.OwlrRxBus
import com.welvarel.controller.dlink.R
import com.welvarel.controller.ui.activities.MainActivity
import com.welvarel.controller.ui.fragments.camerasettings.CameraSettingsControllerFragment
import com.welvarel.controller.ui.fragments.camerasettings.CameraSettingsFragment
import com.welvarel.controller.ui.fragments.camerasettings.CameraSettingsPanel
import com.welvarel.controller.ui.fragments.camerasettings.CameraSettingsServiceFragment
import com.welvarel.data.DiscoveredCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CameraSettingsActivityTest {

  @Test
  fun openingTheSettingsInjectsEveryPartWithPresentersForThatCamera() {
    val app = OwlrRxBus.component()
    val json = app.moshi().adapter(DiscoveredCamera::class.java)
        .toJson(DiscoveredCamera(cameraId = "settings-cam", cameraManufacturer = "FOSCAM"))
    val intent = Intent(RuntimeEnvironment.getApplication(), CameraSettingsActivity::class.java)
        .putExtra(MainActivity.EXTRA_CAMERA, json)
    val activity = Robolectric.buildActivity(CameraSettingsActivity::class.java, intent).setup().get()
    val fragments = activity.supportFragmentManager

    val settings = (fragments.findFragmentById(R.id.camera_settings_container) as CameraSettingsFragment).presenter
    val controller = (fragments.findFragmentById(R.id.camera_settings_controller_container)
        as CameraSettingsControllerFragment).presenter
    val service = (fragments.findFragmentById(R.id.camera_settings_service_container)
        as CameraSettingsServiceFragment).presenter
    val panel = (activity.findViewById(R.id.camera_settings_panel) as CameraSettingsPanel).presenter
    val dialog = activity.dialog.presenter

    listOf(settings.cameraId, controller.cameraId, service.cameraId, panel.cameraId, dialog.cameraId)
        .forEach { assertEquals("settings-cam", it) }
    listOf(settings.toolbarController, controller.toolbarController, service.toolbarController,
        panel.toolbarController, dialog.toolbarController, settings.activityHost, panel.activityHost,
        dialog.activityHost).forEach { assertSame(activity, it) }
    assertSame(activity.component.cameraSettingsModel(), dialog.cameraSettingsModel)
    assertSame(activity.component.controllerAdapter(), dialog.controllerAdapter)
    assertSame(app.cameraRepository(), dialog.cameraRepository)
    assertSame(app.appState(), dialog.appState)
    listOf(settings.cameraDataManager, controller.cameraDataManager, service.cameraDataManager,
        panel.cameraDataManager, dialog.cameraDataManager).forEach { assertSame(app.cameraDataManager(), it) }
    assertSame(app.networkStateMonitor(), panel.networkStateManager)
  }
}
