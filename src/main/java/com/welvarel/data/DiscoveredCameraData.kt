package com.welvarel.data

/**
 * A camera the app knows: found on the local network or set up by hand. The constructor order is
 * the one FoscamDiscoverer passes its values in; every parameter has a default, so the class has a
 * no-arg constructor and Moshi can read and write it.
 */
data class DiscoveredCamera(
        val id: Long? = null,
        val cameraId: String = "",
        val cameraManufacturer: String = "",
        val cameraModel: String = "",
        val cameraVersion: String? = null,
        val ipAddress: String = "",
        val ipAddressExternal: String? = null,
        val isUPnPEnabled: Boolean = false,
        val subnetMask: String = "",
        val wifiGatewayAddress: String = "",
        val wifiGatewayMac: String? = null,
        val gatewayAddress: String = "",
        val dnsAddress: String? = null,
        val firmwareVersion: String? = null,
        val isDhcpEnabled: Boolean = false,
        val port: String = "",
        val portHttps: String? = null,
        val portMedia: String? = null,
        val portRtsp: String? = null,
        val username: String? = null,
        val password: String? = null,
        val location: String? = null,
        val deviceSmtp: String? = null,
        val portExternal: String? = null,
        val portHttpsExternal: String? = null,
        val portMediaExternal: String? = null,
        val portRtspExternal: String? = null,
        val snapshotUri: String? = null,
        val bssid: String? = null,
        val name: String? = null,
        val streamUri: String? = null,
        val serialNumber: String? = null,
        val timezone: String? = null,
        val deviceToken: String? = null,
        val isMotionAlertsEnabled: Boolean = false,
        val isSoundAlertsEnabled: Boolean = false,
        val createdAt: Long? = null,
        val updatedAt: Long? = null,
        val isPushEnabled: Boolean = false,
        val isEmailEnabled: Boolean = false,
        val state: State = State.ADDED,
        val type: Type = Type.AUTOMATIC,
        val motionDetectionState: MDState = MDState.UNKNOWN,
        val motionSensitivity: Int? = null,
        val alertSchedule: String? = null,
        val errorMessage: String? = null,
        val channel: Int = 0,
        val mutedUntil: Long? = null
) {

    /** The camera is on the phone's network when its Wi-Fi (bssid) is the one the phone is on. */
    fun isOnLocalNetwork(state: NetworkState): Boolean =
            state is NetworkState.Connected.Wifi && bssid != null && bssid == state.bssid

    // On the local network this is ipAddress. Off it, the result is ipAddressExternal when that is
    // set, otherwise ipAddress.
    fun findExternalHost(onLocalNetwork: Boolean): String =
            if (onLocalNetwork) ipAddress else ipAddressExternal ?: ipAddress

    // The flag does not change the result; this always returns port.
    fun findExternalHttpPort(onLocalNetwork: Boolean): String = port

    // The flag does not change the result; this always returns portHttps, which may be null.
    fun findExternalHttpsPort(onLocalNetwork: Boolean): String? = portHttps

    /** An rtsp:// stream is served on the RTSP port, any other on the media port. */
    fun findExternalStreamingPort(onLocalNetwork: Boolean, streamingUri: String): String =
            (if (streamingUri.startsWith("rtsp", ignoreCase = true)) portRtsp else portMedia) ?: port
}
