package com.welvarel.discovery.foscam

import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.NetworkState
import com.welvarel.network.NetworkStateManager
import okio.ByteString
import rx.Observable
import rx.schedulers.Schedulers
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.SocketTimeoutException

/**
 * Finds cameras by broadcasting a search packet on the current Wi-Fi network and turning each
 * reply that arrives within a short time into a camera.
 */
abstract class BaseCameraDiscoverer(private val networkStateManager: NetworkStateManager) : ScanProtocol {

    data class DataAndNetwork(val data: ByteString, val network: NetworkState.Connected.Wifi)

    abstract fun getVendorName(): String

    protected abstract fun getBroadcastPort(): Int

    /** The camera a reply describes, or null when the reply is to be dropped. */
    protected abstract fun parseCamera(dataAndNetwork: DataAndNetwork): DiscoveredCamera?

    protected abstract fun getBroadcastPacketData(): ByteArray

    /**
     * Off Wi-Fi, whether disconnected or in another state, nothing is sent and the list is empty.
     * The blocking socket work runs on the io scheduler.
     */
    override fun discover(): Observable<List<DiscoveredCamera>> = Observable.fromCallable {
        val wifi = networkStateManager.currentState() as? NetworkState.Connected.Wifi
        if (wifi == null) emptyList() else search(wifi)
    }.subscribeOn(Schedulers.io())

    private fun search(wifi: NetworkState.Connected.Wifi): List<DiscoveredCamera> {
        // Keyed by cameraId: a camera replying twice appears once, with its latest reply, at its
        // first position.
        val cameras = LinkedHashMap<String, DiscoveredCamera>()
        DatagramSocket().use { socket ->
            socket.broadcast = true
            val packet = getBroadcastPacketData()
            socket.send(DatagramPacket(packet, packet.size, wifi.broadcastAddress, getBroadcastPort()))
            val deadline = System.currentTimeMillis() + LISTEN_MILLIS
            // Longer replies are cut to 1024 bytes. ByteString.of copies, so the next receive may
            // overwrite buffer.
            val buffer = ByteArray(1024)
            while (true) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) break
                // Recomputed each round so all replies share one LISTEN_MILLIS window. The left >
                // 0 check matters, since a timeout of 0 never expires.
                socket.soTimeout = left.toInt()
                val reply = DatagramPacket(buffer, buffer.size)
                try {
                    socket.receive(reply)
                } catch (e: SocketTimeoutException) {
                    break
                }
                val camera = parseCamera(DataAndNetwork(ByteString.of(buffer, 0, reply.length), wifi))
                if (camera != null) cameras[camera.cameraId] = camera
            }
        }
        return cameras.values.toList()
    }

    companion object {
        /** How long replies are collected after the broadcast. */
        private const val LISTEN_MILLIS = 1500L
    }
}
