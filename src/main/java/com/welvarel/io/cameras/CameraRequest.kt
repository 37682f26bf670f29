package com.welvarel.io.cameras

import android.net.Uri

/** A camera address with its credentials; builds the URLs the app loads from the camera. */
class CameraRequest(
        private val username: String?,
        private val password: String?,
        private val host: String,
        private val port: String,
        private val secure: Boolean
) {

    /** scheme://user:pass@host:port followed by the path and query of [snapshotUri] (a URL or a path). */
    fun toUrl(snapshotUri: String?): String = build(if (secure) "https" else "http", snapshotUri)

    /** The same for a stream; an rtsp:// stream keeps its scheme. */
    fun forStream(streamUri: String): String =
            if (streamUri.startsWith("rtsp://", ignoreCase = true)) build("rtsp", streamUri) else toUrl(streamUri)

    private fun build(scheme: String, uri: String?): String {
        val credentials = if (username.isNullOrEmpty()) "" else Uri.encode(username) + ":" + Uri.encode(password ?: "") + "@"
        return "$scheme://$credentials$host:$port" + pathOf(uri ?: "")
    }

    private fun pathOf(uri: String): String {
        val start = uri.indexOf("://")
        if (start < 0) return if (uri.isEmpty() || uri.startsWith("/")) uri else "/$uri"
        val path = uri.indexOf('/', start + 3)
        return if (path < 0) "" else uri.substring(path)
    }

    companion object {
        fun create(username: String?, password: String?, host: String, port: String, secure: Boolean) =
                CameraRequest(username, password, host, port, secure)
    }
}
