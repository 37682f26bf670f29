package com.welvarel.discovery.foscam

import com.welvarel.OwlrRxBus
import com.welvarel.data.DiscoveredCamera
import com.welvarel.discovery.HardwareAddressFinder
import com.welvarel.onWifiOfThisHost
import dagger.internal.MembersInjectors
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.CameraSearchStandIn
import java.io.File
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class FoscamDiscovererTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val loopback = InetAddress.getLoopbackAddress()

    @Before
    fun onWifiPointingAtThisHost() {
        // Every discovered camera must carry this BSSID; the bssid check below compares against
        // the same string.
        onWifiOfThisHost("00:11:22:33:44:55")
    }

    @Test
    fun findsTheCameraThatAnswersTheSearch() {
        // The search reply comes from the loopback address, so this row is what turns its sender
        // into the MAC expected as cameraId.
        val arp = arpTable("${loopback.hostAddress} 0x1 0x2 00:0c:aa:bb:cc:dd * wlan0")
        val v1 = discover(arp, "Porch", "2.5.1.8", 8081).single()
        assertEquals("Porch", v1.name)
        assertEquals("Porch", v1.cameraModel)
        assertEquals(loopback.hostAddress, v1.ipAddress)
        assertEquals("8081", v1.port)
        assertEquals("FOSCAM_V1", v1.cameraVersion)
        assertEquals("00:0c:aa:bb:cc:dd", v1.cameraId)
        assertEquals("00:11:22:33:44:55", v1.bssid)
        assertEquals("FOSCAM_V2", discover(arp, "Porch", "2.6.0.1", 8081).single().cameraVersion)
    }

    @Test
    fun dropsAReplyWhoseMacIsUnknown() {
        // The reply still comes from loopback, but the only row is for 10.9.8.7. With no MAC
        // found, the camera is left out and no error is raised.
        assertEquals(emptyList<DiscoveredCamera>(),
                discover(arpTable("10.9.8.7 0x1 0x2 00:0c:aa:bb:cc:dd * wlan0"), "Porch", "2.5.1.8", 8081))
    }

    /** One discovery, built through the app's factories, against a camera on the app's search port. */
    private fun discover(arp: File, name: String, firmware: String, httpPort: Int): List<DiscoveredCamera> {
        val networkStateManager = OwlrRxBus.component().networkStateMonitor()
        val foscam = FoscamDiscovererFactory.create(MembersInjectors.noOp(),
                { HardwareAddressFinder(arp) }, { networkStateManager }).get()
        val coordinator = ScanTaskFactory.create({ networkStateManager }, { listOf(foscam) }).get()
        CameraSearchStandIn(foscam.getBroadcastPort(), name, firmware, httpPort).use { camera ->
            val found = coordinator.discover().toBlocking().single()
            // Exactly one search per discovery; a retry or a duplicate send would fail here.
            assertEquals(1, camera.searchesAnswered)
            return found
        }
    }

    private fun arpTable(vararg rows: String): File = folder.newFile().apply {
        // The first line is the column header, as in the kernel's ARP table file, so the rows
        // start on the second line.
        writeText((listOf("IP address HW type Flags HW address Mask Device") + rows).joinToString("\n"))
    }
}
