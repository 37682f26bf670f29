/*
 * Starts PlayerActivity through Robolectric with a camera aimed at a local CameraHttpStandIn. It
 * checks what the activity hands its status view: the activity itself as playerController, and a
 * cameraResults stream that yields the connected camera.
 */
package com.welvarel.ui.activities.player

import android.content.Intent
import com.welvarel.OwlrRxBus
import com.welvarel.controller.ui.activities.MainActivity
import com.welvarel.data.DiscoveredCamera
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.CameraHttpStandIn

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {

    private val cameraStandIn = CameraHttpStandIn(0, "admin", "s3cret")

    @After
    fun stopCamera() = cameraStandIn.stop()

    @Test
    fun thePlayersStatusViewIsInjectedWithTheCameraConnection() {
        val camera = DiscoveredCamera(
                cameraId = "player-cam", cameraManufacturer = "FOSCAM", cameraModel = "ANYMODEL",
                cameraVersion = "FOSCAM_V1", ipAddress = "127.0.0.1", port = cameraStandIn.port.toString(),
                username = "admin", password = "s3cret")
        // The camera travels under MainActivity.EXTRA_CAMERA as a JSON string written by the
        // component's Moshi adapter.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
                .putExtra(MainActivity.EXTRA_CAMERA,
                        OwlrRxBus.component().moshi().adapter(DiscoveredCamera::class.java).toJson(camera))
        // setup() drives the activity through create, start and resume, so the status view is set
        // up before the asserts.
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val view = activity.statusView

        assertSame(activity, view.playerController)
        // Blocks for the first result and fails with a timeout if none comes within 15 seconds.
        val result = view.cameraResults.timeout(15, TimeUnit.SECONDS).toBlocking().first()
        // connect saves (and returns) the camera with its config's snapshot path
        assertEquals(camera.cameraId, result.camera.cameraId)
    }
}
