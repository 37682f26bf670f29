package com.welvarel.firebase.entities

import com.welvarel.data.CameraConfig

/**
 * A camera configuration as stored under table/MANUFACTURER/VERSION/MODEL.
 */
data class FirebaseCameraConfig(
    var streamUri: String = "",
    var snapshotUri: String = ""
) {
    /**
     * A field missing from the stored record keeps its empty-string default.
     */
    fun toModel(): CameraConfig = CameraConfig(streamUri, snapshotUri)
}
