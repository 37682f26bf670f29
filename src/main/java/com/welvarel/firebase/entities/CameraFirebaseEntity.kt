package com.welvarel.firebase.entities

import com.welvarel.data.CameraSettings

/**
 * A user's camera settings as stored under users/<uid>/cameras/<cameraId>.
 */
data class CameraFirebaseEntity(
    var cameraId: String = ""
) {
    /**
     * The all-default parameters give the no-arg constructor Firebase deserialization needs; only
     * cameraId crosses over.
     */
    fun toCommon(): CameraSettings = CameraSettings(cameraId)

    companion object {
        fun fromCommon(settings: CameraSettings) = CameraFirebaseEntity(settings.cameraId)
    }
}
