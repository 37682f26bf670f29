package com.welvarel.data

import com.welvarel.onWifiOfThisHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscoveredCameraTest {

    private val foscamV1 = DiscoveredCamera(cameraManufacturer = "Foscam", cameraVersion = "FOSCAM_V1")
    private val foscamV2 = DiscoveredCamera(cameraManufacturer = "Foscam", cameraVersion = "FOSCAM_V2")

    @Test
    fun sensitivityIsRescaledWithIntegerMath() {
        // 50 on a 100 scale is 50%, and 50% of FOSCAM_V1's 9 is 4.
        assertEquals(4, foscamV1.getMotionSensitivityEquivalenceByManufacturer(50, "AMCREST", null))
        // A source of unknown version has no scale to rescale from.
        assertEquals(0, foscamV1.getMotionSensitivityEquivalenceByManufacturer(50, "Foscam", "FOSCAM_V9"))
    }

    @Test
    fun seekbarTablesAreInverse() {
        for (seekbar in 0..4) {
            assertEquals(seekbar, foscamV2.getMotionSensitivityToSeekbar(foscamV2.getMotionSensitivityFromSeekbar(seekbar)))
        }
        assertEquals(1, foscamV2.getMotionSensitivityFromSeekbar(7))
        // FOSCAM_V1 is mirrored across 0..9.
        assertEquals(7, foscamV1.getMotionSensitivityFromSeekbar(2))
    }

    @Test
    fun aCameraOnThePhonesWifiIsReachedLocallyAnyOtherAtItsExternalHost() {
        onWifiOfThisHost("00:11:22:33:44:55")
        val home = DiscoveredCamera(cameraId = "a", ipAddress = "192.168.1.20", port = "88",
                ipAddressExternal = "cam.example.org", bssid = "00:11:22:33:44:55")
        val away = home.copy(bssid = "66:77:88:99:aa:bb")

        assertEquals(HostPortSecure("192.168.1.20", "88", false), home.getHostPortSecure())
        assertEquals(HostPortSecure("cam.example.org", "88", false), away.getHostPortSecure())
        // Plain HTTP is never marked secure, even for a camera that has an HTTPS port.
        assertEquals(HostPortSecure("192.168.1.20", "88", false),
                home.copy(portHttps = "8443").getHostPortSecure(useHttps = false))
    }
}
