package com.welvarel

import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The phone is on a Wi-Fi network (bssid) whose addresses all point at this host. */
fun onWifiOfThisHost(bssid: String) {
    val app = RuntimeEnvironment.getApplication()
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val info = ShadowWifiInfo.newInstance()
    shadowOf(info).setBSSID(bssid)
    shadowOf(wifi).setConnectionInfo(info)
    val loopback = ByteBuffer.wrap(InetAddress.getLoopbackAddress().address).order(ByteOrder.LITTLE_ENDIAN).int
    shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = loopback; gateway = loopback; netmask = -1 })
}
