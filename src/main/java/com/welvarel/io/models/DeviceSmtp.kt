package com.welvarel.io.models

/** A camera's mail settings, kept as JSON on the camera (DiscoveredCamera.deviceSmtp). */
class DeviceSmtp
