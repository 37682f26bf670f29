package com.welvarel.data

import android.app.Application
import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * The user's cameras, kept as one JSON list in the app's preferences.
 */
class CameraRepository(application: Application, moshi: Moshi) {

    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val adapter: JsonAdapter<List<DiscoveredCamera>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DiscoveredCamera::class.java))
    /**
     * Seeded with the stored list, so a new subscriber gets it at once. It must stay below
     * preferences and adapter, because load() reads both during construction.
     */
    private val changes = BehaviorSubject.create(load())

    /** The current list, then the list again after every change. */
    fun cameras(): Observable<List<DiscoveredCamera>> = changes.asObservable()

    /** Adds the camera, or replaces the one with the same cameraId in its place. */
    fun save(camera: DiscoveredCamera) {
        // Reads the stored list each time rather than the subject's current value.
        val cameras = load().toMutableList()
        val index = cameras.indexOfFirst { it.cameraId == camera.cameraId }
        if (index < 0) cameras.add(camera) else cameras[index] = camera
        store(cameras)
    }

    fun find(cameraId: String): DiscoveredCamera? = load().firstOrNull { it.cameraId == cameraId }

    /**
     * A missing entry, or JSON that reads as null, gives an empty list; malformed JSON makes Moshi
     * throw.
     */
    private fun load(): List<DiscoveredCamera> =
            preferences.getString(KEY_CAMERAS, null)?.let { adapter.fromJson(it) } ?: emptyList()

    private fun store(cameras: List<DiscoveredCamera>) {
        // apply() writes to disk in the background. The in-memory preferences and the subject
        // already hold the new list.
        preferences.edit().putString(KEY_CAMERAS, adapter.toJson(cameras)).apply()
        changes.onNext(cameras)
    }

    private companion object {
        const val PREFERENCES = "com.welvarel.cameras"
        const val KEY_CAMERAS = "cameras"
    }
}
