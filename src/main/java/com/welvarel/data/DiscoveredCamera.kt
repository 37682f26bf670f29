package com.welvarel.data

import com.welvarel.OwlrRxBus
import com.welvarel.io.cameras.CameraRequest
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.models.DeviceSmtp
import com.welvarel.ui.activities.NavigationController

fun DiscoveredCamera.getHostPortSecure(onLocalNetwork: Boolean? = null, useHttps: Boolean = true): HostPortSecure {
    val isOnLocalNetwork = onLocalNetwork ?: isOnLocalNetwork(OwlrRxBus.component().networkStateMonitor().currentState())
    // The HTTPS port is tried first when asked for. When none is found, or HTTP was asked for, the
    // HTTP port is used and the result is marked not secure.
    val overrideDefaultPort = if (useHttps) {
        findExternalHttpsPort(isOnLocalNetwork)
    } else {
        findExternalHttpPort(isOnLocalNetwork)
    }

    // Only an HTTPS port that was asked for and found is secure, so calling with useHttps = false
    // always yields secure = false.
    return HostPortSecure(
            findExternalHost(isOnLocalNetwork),
            overrideDefaultPort ?: findExternalHttpPort(isOnLocalNetwork),
            useHttps && overrideDefaultPort != null
    )
}

fun DiscoveredCamera.getHostAndStreamingPort(streamingUri: String, state: NetworkState? = null): HostPortSecure {
    val isOnLocalNetwork = isOnLocalNetwork(state ?: OwlrRxBus.component().networkStateMonitor().currentState())
    return HostPortSecure(
            findExternalHost(isOnLocalNetwork),
            findExternalStreamingPort(isOnLocalNetwork, streamingUri)
    )
}

fun DiscoveredCamera.isOnLocalNetwork() = isOnLocalNetwork(OwlrRxBus.component().networkStateMonitor().currentState())

fun DiscoveredCamera.params(): CameraRequest {
    val (host, port, secure) = getHostPortSecure()
    return CameraRequest.create(username, password, host, port, secure)
}

fun DiscoveredCamera.hasExternalConfigured() = (Type.AUTOMATIC == type && isUPnPEnabled)
        || (Type.MANUAL == type && ipAddressExternal.isNullOrBlank().not())

fun DiscoveredCamera.hasInternalConfigured() = Type.AUTOMATIC == type
        || (Type.MANUAL == type && (ipAddress.isNullOrBlank().not() && ipAddress != "0.0.0.0"))

fun DiscoveredCamera.getDeviceSmtpObject(): DeviceSmtp {
    // A missing deviceSmtp is parsed as an empty object, not as null.
    return OwlrRxBus.component().moshi().adapter(DeviceSmtp::class.java).fromJson(deviceSmtp ?: "{}") as DeviceSmtp
}

fun DiscoveredCamera.getMotionSensitivitySeekbarMax(): Int {
    return getMaxSensitivityForManufacturer(cameraManufacturer!!, cameraVersion)
}

fun DiscoveredCamera.getMotionSensitivityDefault(): Int {
    return if (cameraManufacturer == "AMCREST") {
        50
    } else {
        when (cameraVersion) {
            "DLINK_V1", "DLINK_V2", "DLINK_V3" -> 50
            "FOSCAM_V1" -> 5
            "FOSCAM_V2" -> 0
            else -> 0
        }
    }
}

// Rescales a sensitivity from the given model's range onto this camera's range.
fun DiscoveredCamera.getMotionSensitivityEquivalenceByManufacturer(value: Int, manufacturer: String, version: String?): Int {
    // Integer math, so truncation happens twice: the value becomes a whole percent of the source
    // maximum, then that percent of this camera's maximum. For example, 50 on a 100 scale gives
    // 50%, and on a FOSCAM_V1 (max 9) that is 9*50/100 = 4. A source model with maximum 0 (unknown
    // version) has no scale to rescale from, so it gives 0 like other unknown versions.
    val sourceMax = getMaxSensitivityForManufacturer(manufacturer, version)
    return if (sourceMax == 0) 0 else (getMaxSensitivityForManufacturer(cameraManufacturer!!, cameraVersion) * (value * 100 / sourceMax) / 100)
}

fun DiscoveredCamera.getMotionSensitivityFromSeekbar(seekbarValue: Int): Int {
    return if (cameraManufacturer == "AMCREST") {
        seekbarValue
    } else {
        // FOSCAM_V1 runs the opposite way to the seekbar, so the value is mirrored across 0..9.
        when (cameraVersion) {
            "DLINK_V1", "DLINK_V2", "DLINK_V3" -> seekbarValue
            "FOSCAM_V1" -> 9 - seekbarValue
            // FOSCAM_V2 levels do not follow the seekbar order.
            "FOSCAM_V2" -> when (seekbarValue) {
                // This table is the inverse of the one in getMotionSensitivityToSeekbar, so both
                // must be changed together. Anything out of range falls back to 1.
                0 -> 4
                1 -> 3
                2 -> 0
                3 -> 1
                4 -> 2
                else -> 1
            }
            else -> 0
        }
    }
}

fun DiscoveredCamera.getMotionSensitivityToSeekbar(value: Int): Int {
    return if (cameraManufacturer == "AMCREST") {
        value
    } else {
        when (cameraVersion) {
            "DLINK_V1", "DLINK_V2", "DLINK_V3" -> value
            "FOSCAM_V1" -> 9 - value
            // FOSCAM_V2 levels do not follow the seekbar order.
            "FOSCAM_V2" -> when (value) {
                0 -> 2
                1 -> 3
                2 -> 4
                3 -> 1
                4 -> 0
                else -> 1
            }
            else -> 0
        }
    }
}

/**
 * AMCREST takes "true"/"false", while the listed models take "1"/"0". Unknown models always get
 * "0".
 */
fun DiscoveredCamera.getMotionEnabledForRequestString(motionDetection: CameraScriptPlayer.MotionDetection): String {
    return if (cameraManufacturer == "AMCREST") {
        if (motionDetection.isEnabled()) "true" else "false"
    } else if (listOf("FOSCAM_V1", "FOSCAM_V2", "DLINK_V1", "DLINK_V2", "DLINK_V3").contains(cameraVersion)) {
        if (motionDetection.isEnabled()) "1" else "0"
    } else {
        "0"
    }
}

/**
 * Upper bound of the sensitivity scale. AMCREST always gets 100 whatever the version; an
 * unrecognised version gets 0.
 */
private fun getMaxSensitivityForManufacturer(manufacturer: String, version: String?): Int {
    return if (manufacturer == "AMCREST") {
        100
    } else {
        when (version) {
            "DLINK_V1", "DLINK_V2", "DLINK_V3" -> 100
            "FOSCAM_V1" -> 9
            "FOSCAM_V2" -> 4
            else -> 0
        }
    }
}

fun DiscoveredCamera.goToAlertSetupOrSettings(navigationController: NavigationController) {
    when (motionDetectionState) {
        MDState.UNKNOWN, MDState.AVAILABLE -> navigationController.openAlertSetup(cameraId)
        MDState.OFF, MDState.ON -> navigationController.openSettings(cameraId)
    }
}
