package com.welvarel.io.managers

import com.welvarel.data.CameraConfig
import com.welvarel.data.CameraRepository
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.params
import okhttp3.OkHttpClient
import okhttp3.Request
import rx.Observable
import java.io.IOException

/**
 * Connects the user's cameras: finds a camera's configuration, checks that the camera answers
 * with its credentials, and keeps it in the camera repository.
 */
class CameraDataManager(
        private val dataManager: DataManager,
        private val cameraRepository: CameraRepository,
        private val client: OkHttpClient
) {

    data class Result(val connected: Boolean, val camera: DiscoveredCamera, val config: CameraConfig)

    /** Errors when there is no configuration or the camera does not answer with a 2xx. */
    fun connect(camera: DiscoveredCamera): Observable<Result> =
            dataManager.getCameraConfig(camera).toObservable().map { config ->
                val url = camera.params().toUrl(config.snapshotUri)
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) {
                        throw IOException("Camera ${camera.cameraId} answered ${response.code()}")
                    }
                }
                val saved = camera.copy(snapshotUri = config.snapshotUri)
                cameraRepository.save(saved)
                Result(true, saved, config)
            }

    /** The camera with its configuration, without contacting it. */
    fun streamInfo(camera: DiscoveredCamera): Observable<Result> =
            dataManager.getCameraConfig(camera).toObservable().map { config -> Result(false, camera, config) }
}
