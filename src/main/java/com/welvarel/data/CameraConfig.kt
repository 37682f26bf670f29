package com.welvarel.data

/**
 * Where a camera model serves its video stream and its snapshot (paths on the camera).
 */
data class CameraConfig(
    val manufacturer: String,
    val version: String,
    val model: String,
    val streamUri: String,
    val snapshotUri: String
)
