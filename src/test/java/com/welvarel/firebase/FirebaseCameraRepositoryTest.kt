/*
 * Checks the Firebase camera repository, and the camera data manager's config lookup, through the
 * app component under Robolectric. Every asynchronous result passes through await. It subscribes,
 * runs the main looper until the first accepted value or an error arrives, and then returns the
 * value or rethrows the error, giving up after ten seconds. The tests cover the config fallback
 * from model to version to default, a world camera's favourite state, saved settings read back,
 * and the account made when two first calls start before anyone is signed in.
 */
package com.welvarel.firebase

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.welvarel.OwlrRxBus
import com.welvarel.data.CameraConfig
import com.welvarel.data.CameraSettings
import com.welvarel.data.DiscoveredCamera
import com.welvarel.injection.ProvidersModule
import com.welvarel.io.managers.CredentialStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Completable
import rx.Observable
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class FirebaseCameraRepositoryTest {

    /**
     * A getter rather than a stored field, so each use asks the component again.
     */
    private val repository get() = OwlrRxBus.component().firebaseCameraRepository()

    /** Task listeners run on the main thread, so it is idled while waiting for the first match. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> await(source: Observable<T>, accept: (T) -> Boolean = { true }): T {
        val results = LinkedBlockingQueue<Any>()
        // Values and errors both land in the queue. first() turns a source that completes without
        // a match into an error, so the loop below still stops.
        val subscription = source.filter(accept).first().subscribe({ results.add(it as Any) }, { results.add(it) })
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            // This is checked after each idle, so at least one pass of queued main-thread work
            // always runs. Past the deadline it throws IllegalStateException with this message.
            check(System.currentTimeMillis() < deadline) { "no matching value in time" }
            Thread.sleep(5)
        }
        subscription.unsubscribe()
        val result = results.poll()
        if (result is Throwable) throw result
        return result as T
    }

    /**
     * A Completable emits no value, so a single Unit is appended to give await something to match.
     * An error still passes through andThen.
     */
    private fun await(completable: Completable) = await(completable.andThen(Observable.just(Unit)))

    private fun configOf(manufacturer: String, version: String?, model: String): CameraConfig {
        val camera = DiscoveredCamera(cameraId = "1", cameraManufacturer = manufacturer,
                cameraVersion = version, cameraModel = model)
        return await(OwlrRxBus.component().cameraDataManager().streamInfo(camera)).config
    }

    @Test
    fun configurationIsTheExactModelThenAnyModelOfTheVersionThenTheDefault() {
        assertEquals(CameraConfig("/videostream.cgi?resolution=640", "/snapshot.cgi?resolution=640"),
                configOf("Foscam", "FOSCAM_V1", "FI89XX"))

        // The dot is not allowed in a database key, so the model is looked up as X1_2.
        assertEquals(CameraConfig("/cgi-bin/stream.cgi?channel=main", "/snapshot.cgi?channel=main"),
                configOf("Foscam", "FOSCAM_V2", "X1.2"))

        // Version FOSCAM_V9 with model FI89XX is expected to fall back to the 320 paths, unlike
        // FOSCAM_V1's exact-model 640 ones.
        assertEquals(CameraConfig("/videostream.cgi?resolution=320", "/snapshot.cgi?resolution=320"),
                configOf("Foscam", "FOSCAM_V9", "FI89XX"))
    }

    @Test
    fun unknownManufacturerHasNoConfiguration() {
        val error = runCatching { configOf("Acme", null, "A1") }.exceptionOrNull()
        assertEquals("Unexpected data type", error?.message)
    }

    @Test
    fun newWorldCameraIsAnOwnFavouriteUntilUnfavoured() {
        await(repository.addWorldCamera("Porch", "Home", "/videostream.cgi", true))

        // The predicate waits out earlier emissions that do not yet contain the new camera.
        val world = await(repository.getWorldCameras()) { all -> all.any { it.name == "Porch" } }
        val porch = world.single { it.name == "Porch" }
        assertTrue(porch.isFavorite && porch.belongsToUser && porch.key.isNotEmpty())
        val favourite = await(repository.getFavoriteCameras()) { it.isNotEmpty() }.single()
        assertEquals(listOf("Porch", porch.key, true), listOf(favourite.name, favourite.key, favourite.belongsToUser))

        await(repository.setFavorite(porch, false))

        // Favourites must empty out and the same key must reappear unfavoured. single() then
        // checks that the world list holds just this camera, still the user's own.
        await(repository.getFavoriteCameras()) { it.isEmpty() }
        val after = await(repository.getWorldCameras()) { all -> all.any { it.key == porch.key && !it.isFavorite } }
        assertTrue(after.single().belongsToUser)
    }

    @Test
    fun savedCameraSettingsReadBack() {
        val settings = CameraSettings("cam-1")
        await(repository.saveCamera(settings))

        assertEquals(settings, await(repository.getCameraSettings("cam-1").toObservable()))
        assertEquals(listOf(settings), await(repository.getCameras().toObservable()))
    }

    @Test
    fun twoFirstCallsShareOneNewAccountThatOpensWithTheStoredPasswordOnly() {
        // Both calls start before any user is signed in
        val both = Observable.merge(repository.getCameras().toObservable(), repository.getCameras().toObservable())
        assertEquals(listOf(emptyList<CameraSettings>(), emptyList()), await(both.toList()))

        // A new CredentialStore over the same preferences is expected to load the pair stored
        // during the calls above.
        val credentials = CredentialStore(ProvidersModule.providesPreferenceStore(RuntimeEnvironment.getApplication())).loadCredentials()
        fun field(name: String) = repository.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(repository)
        val auth = field("firebaseAuth") as FirebaseAuth
        // Signing in with the username as the password must fail, and with the stored password it
        // must succeed. These Tasks are complete on return, so isSuccessful is read without
        // waiting.
        assertFalse(auth.signInWithEmailAndPassword(field("userEmail") as String, credentials.username).isSuccessful)
        assertTrue(auth.signInWithEmailAndPassword(field("userEmail") as String, credentials.password).isSuccessful)
    }
}
