package com.welvarel.controller.ui.activities.setup

import android.content.Intent
import android.os.Looper
import android.support.design.widget.TextInputLayout
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.welvarel.OwlrRxBus
import com.welvarel.controller.dlink.R
import com.welvarel.controller.ui.activities.MainActivity
import com.welvarel.data.DiscoveredCamera
import com.welvarel.video.view.IjkVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import standin.CameraHttpStandIn

@RunWith(RobolectricTestRunner::class)
class CameraSetupActivityTest {

  private val cameraStandIn = CameraHttpStandIn(0, "admin", "s3cret")
  private val port = cameraStandIn.port.toString()
  private val camera = DiscoveredCamera(
      cameraId = "setup-cam", cameraManufacturer = "FOSCAM", cameraModel = "ANYMODEL",
      cameraVersion = "FOSCAM_V1", ipAddress = "127.0.0.1", port = port, portMedia = port,
      username = "admin", password = "s3cret")

  @After
  fun stopCamera() {
    cameraStandIn.stop()
    Thread.currentThread().uncaughtExceptionHandler = null
  }

  @Test
  fun settingUpACameraSavesItsExternalAddressAndPlaysItsStreamWithCredentials() {
    val activity = openSetup()
    (activity.findViewById(R.id.camera_setup_ip_host_edit_text) as EditText).setText("127.0.0.1")
    activity.findViewById(R.id.camera_setup_address_button)!!.performClick()

    waitFor("the preview's stream") { videoUri(activity) != null }

    val saved = OwlrRxBus.component().cameraRepository().find("setup-cam")
    assertEquals("127.0.0.1", saved!!.ipAddressExternal)
    assertTrue(cameraStandIn.snapshotCount >= 1)
    assertEquals("http://admin:s3cret@127.0.0.1:$port/videostream.cgi", videoUri(activity))
    waitFor("playback") {
      shadowOf(activity.findViewById(R.id.setup_camera_video_view) as IjkVideoView).currentVideoState ==
          ShadowVideoView.START
    }
  }

  @Test
  fun anEmptyHostAndAPortOutOfRangeShowBothErrorsAndConnectNothing() {
    val activity = openSetup()
    (activity.findViewById(R.id.camera_setup_port_edit_text) as EditText).setText("70000")
    activity.findViewById(R.id.camera_setup_address_button)!!.performClick()
    idle()

    assertNotNull((activity.findViewById(R.id.camera_setup_ip_host_input_layout) as TextInputLayout).error)
    assertNotNull((activity.findViewById(R.id.camera_setup_port_input_layout) as TextInputLayout).error)
    assertNull(OwlrRxBus.component().cameraRepository().find("setup-cam"))
    assertEquals(0, cameraStandIn.snapshotCount)
    assertNull(videoUri(activity))
  }

  @Test
  fun theConnectButtonIsFreeAgainAfterACancelledOrFailedConnect() {
    val activity = openSetup()
    val button = activity.findViewById(R.id.camera_setup_address_button)!!
    (activity.findViewById(R.id.camera_setup_ip_host_edit_text) as EditText).setText("127.0.0.1")
    button.performClick()
    assertFalse(button.isEnabled)
    // The fields were emptied when the connect began, so this action only cancels it
    (activity.findViewById(R.id.camera_setup_port_edit_text) as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE)
    assertTrue(button.isEnabled)

    cameraStandIn.stop()
    (activity.findViewById(R.id.camera_setup_ip_host_edit_text) as EditText).setText("127.0.0.1")
    (activity.findViewById(R.id.camera_setup_port_edit_text) as EditText).setText(port)
    button.performClick()
    waitFor("the failed connect") { button.isEnabled }
  }

  @Test
  fun theHiddenStreamPortFollowsTheEnteredPortAndStaysEmptyWithoutAMediaPort() {
    // An exception that the screen leaves unhandled crashes the app
    Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
    val noMediaPort = openSetup(camera.copy(cameraId = "no-media-cam", portMedia = null))
    assertEquals("", (noMediaPort.findViewById(R.id.camera_setup_streaming_port_edit_text) as EditText).text.toString())

    // Found at port 88, which is also its media port, and set up at the camera stand-in's port
    val activity = openSetup(camera.copy(port = "88", portMedia = "88"))
    (activity.findViewById(R.id.camera_setup_ip_host_edit_text) as EditText).setText("127.0.0.1")
    (activity.findViewById(R.id.camera_setup_port_edit_text) as EditText).setText(port)
    activity.findViewById(R.id.camera_setup_address_button)!!.performClick()

    waitFor("the preview's stream") { videoUri(activity) != null }
    assertEquals(port, OwlrRxBus.component().cameraRepository().find("setup-cam")!!.portMedia)
    assertEquals("http://admin:s3cret@127.0.0.1:$port/videostream.cgi", videoUri(activity))
  }

  private fun openSetup(camera: DiscoveredCamera = this.camera): CameraSetupActivity {
    val json = OwlrRxBus.component().moshi().adapter(DiscoveredCamera::class.java).toJson(camera)
    val intent = Intent(RuntimeEnvironment.getApplication(), CameraSetupActivity::class.java)
        .putExtra(MainActivity.EXTRA_CAMERA, json)
    val activity = Robolectric.buildActivity(CameraSetupActivity::class.java, intent).setup().get()
    // The camera fills the empty port field once it has arrived
    waitFor("the camera's port") {
      (activity.findViewById(R.id.camera_setup_port_edit_text) as EditText).text.toString() == camera.port
    }
    return activity
  }

  private fun videoUri(activity: CameraSetupActivity): String? =
      (activity.findViewById(R.id.setup_camera_video_view) as IjkVideoView?)
          ?.let { shadowOf(it).videoURIString }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
      check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
      Thread.sleep(20)
      idle()
    }
  }
}
