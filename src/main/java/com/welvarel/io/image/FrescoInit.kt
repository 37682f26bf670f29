package com.welvarel.io.image

import android.content.Context
import android.net.Uri
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.request.ImageRequest
import okhttp3.OkHttpClient

/** Starts Fresco on the app's OkHttp client, with byte buffers on the Java heap. */
object FrescoInit {

    @JvmStatic
    fun init(context: Context, client: OkHttpClient) {
        Fresco.initialize(NativeLibraryDirContext(context), OkHttpImagePipelineConfigFactory.newBuilder(context, client)
                .setPoolFactory(HeapPoolFactory())
                .setCacheKeyFactory(SnapshotCacheKeys)
                .build())
    }

    /**
     * A camera's snapshot changes under the same URL, so each request is its own cache entry and
     * every reload reaches the camera.
     */
    private object SnapshotCacheKeys : CacheKeyFactory {
        private fun keyOf(request: ImageRequest) =
                SimpleCacheKey("${request.sourceUri}#${System.identityHashCode(request)}")

        override fun getBitmapCacheKey(request: ImageRequest, callerContext: Any?) = keyOf(request)

        override fun getPostprocessedBitmapCacheKey(request: ImageRequest, callerContext: Any?) = keyOf(request)

        override fun getEncodedCacheKey(request: ImageRequest, callerContext: Any?) = keyOf(request)

        override fun getEncodedCacheKey(request: ImageRequest, sourceUri: Uri, callerContext: Any?) = keyOf(request)
    }
}
