package com.welvarel.io.models

/** A camera's mail settings, kept as JSON on the camera (DiscoveredCamera.deviceSmtp). */
class DeviceSmtp(
        val server: String? = null,
        val port: Int? = null,
        val username: String? = null,
        val password: String? = null,
        val recipient: String? = null
)
