package com.welvarel.data

/**
 * Where a camera model serves its video stream and its snapshot (paths on the camera).
 */
data class CameraConfig(
    val streamUri: String,
    val snapshotUri: String
)
