package com.welvarel.data

/**
 * A user's settings for one of their cameras, kept in Firebase.
 */
data class CameraSettings(
    val cameraId: String
)
