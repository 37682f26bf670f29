package com.welvarel.io.managers

import com.welvarel.OwlrRxBus
import com.welvarel.data.DiscoveredCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.CameraHttpStandIn
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class CameraDataManagerTest {

    private val cameraStandIn = CameraHttpStandIn(0, "admin", "s3cret")

    @After
    fun stopCamera() = cameraStandIn.stop()

    /**
     * The id is built from the password, so each case below can look up its own saved record.
     */
    private fun camera(password: String, port: Int = cameraStandIn.port) = DiscoveredCamera(
            cameraId = "cam-$password", cameraManufacturer = "FOSCAM", cameraModel = "ANYMODEL",
            cameraVersion = "FOSCAM_V1", ipAddress = "127.0.0.1", port = port.toString(),
            username = "admin", password = password)

    /**
     * Success maps to null and an error to itself, so the blocking single() returns the failure
     * instead of throwing it.
     */
    private fun connectError(camera: DiscoveredCamera): Throwable? =
            OwlrRxBus.component().cameraDataManager().connect(camera)
                    .map<Throwable?> { null }.onErrorReturn { it }.toBlocking().single()

    @Test
    fun aCameraAnsweringWithItsCredentialsIsConnectedAndSaved() {
        val result = OwlrRxBus.component().cameraDataManager().connect(camera("s3cret")).toBlocking().single()

        assertTrue(result.connected)
        assertEquals(1, cameraStandIn.snapshotCount)
        val saved = OwlrRxBus.component().cameraRepository().find("cam-s3cret")!!
        assertEquals("s3cret", saved.password)
        // The saved snapshot path comes from the camera's config, since the discovered camera sets
        // none.
        assertEquals("/snapshot.cgi", saved.snapshotUri)
        assertEquals(saved, result.camera)
    }

    @Test
    fun aWrongPasswordOrAnUnreachableCameraEndsInAnErrorAndSavesNothing() {
        assertTrue(connectError(camera("wrong")) is IOException)
        val stopped = camera("s3cret")
        // The camera is built while the server still has its port. Stopping the server then makes
        // that address unreachable.
        cameraStandIn.stop()
        assertTrue(connectError(stopped) is IOException)

        assertNull(OwlrRxBus.component().cameraRepository().find("cam-wrong"))
        assertNull(OwlrRxBus.component().cameraRepository().find("cam-s3cret"))
        assertEquals(0, cameraStandIn.snapshotCount)
    }
}
