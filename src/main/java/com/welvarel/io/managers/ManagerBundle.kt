package com.welvarel.io.managers

import com.welvarel.analytics.AnalyticsClient
import com.welvarel.app.AppEnvironment
import com.welvarel.app.lifecycle.AppLifecycle
import com.welvarel.io.api.ApiService
import dagger.Lazy
import retrofit2.Retrofit
import rx.Observable

/**
 * The device manager: actions on the user's devices through the app's API.
 */
class ManagerBundle(
    private val api: ApiService,
    retrofit: Lazy<Retrofit>,
    environment: AppEnvironment,
    lifecycle: AppLifecycle,
    cameraDataManager: CameraDataManager,
    analytics: AnalyticsClient
) {

    fun mute(cameraId: Long, minutes: Int): Observable<*> = api.mute(cameraId, minutes)
}
