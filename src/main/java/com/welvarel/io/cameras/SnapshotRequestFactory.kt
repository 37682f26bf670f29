package com.welvarel.io.cameras

/** Builds the CameraRequest for a camera's snapshots and streams. */
object SnapshotRequestFactory {

    fun create(username: String?, password: String?, host: String, port: String, secure: Boolean = false) =
            CameraRequest.create(username, password, host, port, secure)

    fun createRequest(username: String?, password: String?, host: String, port: String, secure: Boolean) =
            create(username, password, host, port, secure)
}
