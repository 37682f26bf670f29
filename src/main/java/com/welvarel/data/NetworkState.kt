/*
 * Models network state as a closed hierarchy: disconnected, or on Wi-Fi with the gateway and
 * broadcast addresses that local camera scans need.
 */
package com.welvarel.data

import java.net.InetAddress

sealed class NetworkState {

    object Disconnected : NetworkState()

    sealed class Connected : NetworkState() {

        data class Wifi(
                val gatewayAddress: InetAddress,
                val bssid: String?,
                val gatewayMac: String?,
                val broadcastAddress: InetAddress
        ) : Connected()
    }
}
