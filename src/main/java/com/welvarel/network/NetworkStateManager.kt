package com.welvarel.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.welvarel.data.NetworkState
import com.welvarel.discovery.HardwareAddressFinder
import java.net.InetAddress

/** The phone's current network, read from Android's connectivity and Wi-Fi services. */
class NetworkStateManager(private val context: Context) {

    fun currentState(): NetworkState {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val active = connectivity.activeNetworkInfo
        if (active == null || !active.isConnected || active.type != ConnectivityManager.TYPE_WIFI) {
            return NetworkState.Disconnected
        }
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val dhcp = wifiManager.dhcpInfo ?: return NetworkState.Disconnected
        val gateway = toInetAddress(dhcp.gateway)
        val broadcast = toInetAddress(dhcp.ipAddress and dhcp.netmask or dhcp.netmask.inv())
        return NetworkState.Connected.Wifi(gateway, wifiManager.connectionInfo?.bssid,
                HardwareAddressFinder().findHardwareAddress(gateway.hostAddress), broadcast)
    }

    // DhcpInfo keeps an IPv4 address in an int with the first octet in the lowest byte.
    private fun toInetAddress(address: Int): InetAddress = InetAddress.getByAddress(byteArrayOf(
            address.toByte(), (address shr 8).toByte(), (address shr 16).toByte(), (address shr 24).toByte()))
}
