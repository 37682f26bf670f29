package com.welvarel.firebase.entities

import com.welvarel.data.CameraSettings

/**
 * A user's camera settings as stored under users/<uid>/cameras/<cameraId>.
 */
data class CameraFirebaseEntity(
    var cameraId: String = "",
    var name: String = "",
    var motionDetection: Boolean = false,
    var sensitivity: Int = 0
) {
    fun toCommon(): CameraSettings = CameraSettings(cameraId, name, motionDetection, sensitivity)

    companion object {
        @JvmStatic
        fun fromCommon(settings: CameraSettings) = with(settings) {
            CameraFirebaseEntity(cameraId, name, motionDetection, sensitivity)
        }
    }
}
