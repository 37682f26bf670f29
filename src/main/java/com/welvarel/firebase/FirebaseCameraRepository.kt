/*
 * Gives the signed-in app user read and write access to camera data in Firebase Realtime Database
 * through RxJava types. Every public function first goes through checkLoggedIn, which returns the
 * current Firebase user or signs in with the stored credentials, creating the account when sign-in
 * reports an invalid user. It also shares one pending sign-in among concurrent callers. Two
 * database instances are used: one from a separately named app with disk persistence on, backing
 * messaging, world cameras, favorites, per-user cameras and config, and the default instance
 * without persistence, backing firmware. Writes that touch both the world-cameras table and a
 * user's favorites run one after the other, the second starting only once the first succeeds.
 */
package com.welvarel.firebase

import android.app.Application
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Logger
import com.welvarel.data.CameraSettings
import com.welvarel.data.WorldCamera
import com.welvarel.toTimestamp
import com.welvarel.firebase.entities.CameraFirebaseEntity
import com.welvarel.io.managers.AuthManager
import com.squareup.moshi.Types
import java.util.Date
import rx.Completable
import rx.Observable
import rx.Single
import rx.SingleEmitter
import rx.functions.Func2
import rx.schedulers.Schedulers

/**
 * Credentials are read from the AuthManager once, while the repository is being built, so later
 * changes to the stored credentials are not seen by an existing instance.
 */
class FirebaseCameraRepository(
    val application: Application,
    userDataManager: AuthManager
) {

    /**
     * Firebase rejects a second initializeApp call with a name already registered, so cachedApp
     * can be created only once per process under this name.
     */
    private val cachedAppName = "CACHED"

    // Separate Firebase app instance with its own local cache
    private val cachedApp by lazy {
        // Options come from the application's resources, so this app points at the same project as
        // the default one but keeps its own auth state and cache.
        FirebaseApp.initializeApp(
            application,
            FirebaseOptions.fromResource(application),
            cachedAppName
        )
    }

    // We have the database store the data under different tables depending on prod/dev
    val firmwareTableName: String =
        if (OwlrConfig.Companion.isDevelopment()) "camera_firmware_dev" else "camera_firmware_prod"

    val messagingTableName: String =
        if (OwlrConfig.Companion.isDevelopment()) "messaging_dev" else "messaging_prod"

    /**
     * getWorldCameras queries this table by channels/public, and addWorldCamera and
     * updateWorldCamera write here.
     */
    val worldCamerasTableName: String =
        if (OwlrConfig.Companion.isDevelopment()) "world_cameras_dev" else "world_cameras_prod"

    val favoriteCamerasTableName: String =
        if (OwlrConfig.Companion.isDevelopment()) "favorite_cameras_dev" else "favorite_cameras_prod"

    // The auth e-mail domain depends on prod/dev
    private val userDomain =
        if (OwlrConfig.Companion.isDevelopment()) "dev.user.example" else "user.example"

    val configTableName: String =
        if (OwlrConfig.Companion.isDevelopment()) "camera_config_dev" else "camera_config_prod"

    // Fetch user persistent data
    private val userDataManagerCredentials = userDataManager.loadCredentials()
    private val userEmail = "${userDataManagerCredentials.username}@$userDomain"

    // Also access the firebase auth library
    private val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance(cachedApp)

    // Firebase realtime database fields (synced and offline database)
    private val cachedDatabase by lazy {
        // Creating the instance and configuring it inside the same lazy block means persistence is
        // set before any reference is taken, which Firebase requires; calling
        // setPersistenceEnabled after first use throws.
        FirebaseDatabase.getInstance(cachedApp).apply {
            this.setPersistenceEnabled(true)
            this.setLogLevel(
                if (OwlrConfig.isDebug()) Logger.Level.DEBUG else Logger.Level.ERROR
            )
        }
    }

    private val database by lazy {
        // The default app's instance keeps nothing on disk, so firmware data comes only from the
        // server or memory.
        FirebaseDatabase.getInstance().apply {
            this.setPersistenceEnabled(false)
            this.setLogLevel(
                if (OwlrConfig.isDebug()) Logger.Level.DEBUG else Logger.Level.ERROR
            )
        }
    }

    // Firebase realtime database fields
    val firmwareTable by lazy {
        database.getReference(firmwareTableName).apply {
            // keepSynced keeps this path's in-memory copy updated even when no listener is
            // attached.
            this.keepSynced(true)
        }
    }

    val messagingTable by lazy {
        cachedDatabase.getReference(messagingTableName)
    }

    private val worldCamerasTable by lazy {
        cachedDatabase.getReference(worldCamerasTableName)
    }

    private val favoriteCamerasTable by lazy {
        cachedDatabase.getReference(favoriteCamerasTableName)
    }

    private val usersTable by lazy {
        UserCameraTableFactory(cachedDatabase)
    }

    val configTable by lazy {
        // Kept synced so config is already in the persistent cache when a reader subscribes,
        // including while offline.
        cachedDatabase.getReference(configTableName).apply {
            this.keepSynced(true)
        }
    }

    // Log in or create account
    private fun getCurrentUser(): FirebaseUser? = firebaseAuth.currentUser

    // The sign-in that is running, shared by every caller that comes before it ends.
    @Volatile
    private var pendingSignIn: Single<FirebaseUser>? = null

    /**
     * Returns the current user at once when Firebase already has one; otherwise builds or reuses
     * the shared sign-in chain.
     */
    private fun checkLoggedIn(): Single<FirebaseUser> {
        val cachedUser: FirebaseUser? = getCurrentUser()
        if (cachedUser != null) {
            return Single.just(cachedUser)
        }

        // The lock lets only one caller build the chain, and the second check covers a sign-in
        // that finished between the first check and taking the lock. Because fromEmitter is lazy
        // and the chain ends in cache, the sign-in runs on first subscribe and its outcome is
        // replayed to every subscriber.
        synchronized(firebaseAuth) {
            val sameCachedUser: FirebaseUser? = getCurrentUser()
            if (sameCachedUser != null) {
                return Single.just(sameCachedUser)
            }

            // Sign in first; only an unknown account leads to account creation, and any other
            // failure ends the chain with that task's exception. A failed sign-in is dropped, so
            // the next call tries again.
            return pendingSignIn ?: Single.fromEmitter<Task<*>>(this::executeSignIn)
                .observeOn(Schedulers.io())
                .flatMap(this::handleSignIn)
                .flatMap {
                    // The user is read from firebaseAuth rather than from the task, so both the
                    // sign-in and the account-creation paths finish here in the same way.
                    val user = getCurrentUser()
                    if (user == null) {
                        Single.error<FirebaseUser>(IllegalStateException("Unable to login on Firebase"))
                    } else {
                        Single.just(user)
                    }
                }
                .doOnError { pendingSignIn = null }
                .cache()
                .also { pendingSignIn = it }
        }
    }

    /**
     * The completed task is emitted whether it succeeded or failed, so the emitter never errors
     * here and handleSignIn decides. Task listeners without an executor run on the main thread,
     * which is why the caller switches to the io scheduler.
     */
    private fun executeSignIn(emitter: SingleEmitter<Task<*>>) {
        // The e-mail is the username plus the domain; the password is the stored one.
        firebaseAuth.signInWithEmailAndPassword(userEmail, userDataManagerCredentials.password).addOnCompleteListener {
            emitter.onSuccess(it)
        }
    }

    /**
     * A successful task passes through unchanged; any failure is handed to handleSignInFailure.
     */
    private fun handleSignIn(
        task: Task<*>
    ): Single<Task<*>> = when {
        task.isSuccessful -> Single.just(task)
        else    -> handleSignInFailure(task)
    }

    /**
     * An invalid-user exception is taken to mean the account does not exist yet, so it is created
     * with the same e-mail and password.
     */
    private fun handleSignInFailure(
        task: Task<*>
    ): Single<Task<*>> = when (task.exception) {
            is FirebaseAuthInvalidUserException -> Single.fromEmitter<Task<*>>(this::executeCreateAccount)
                .observeOn(Schedulers.io())
                .flatMap(this::handleCreateAccount)
            else -> Single.error(task.exception)
        }

    /**
     * Same pattern as executeSignIn; a successful createUserWithEmailAndPassword also signs the
     * new user in, so currentUser is set afterwards.
     */
    private fun executeCreateAccount(emitter: SingleEmitter<Task<*>>) {
        firebaseAuth.createUserWithEmailAndPassword(userEmail, userDataManagerCredentials.password).addOnCompleteListener {
            emitter.onSuccess(it)
        }
    }

    /**
     * A failed creation ends the whole sign-in chain with that task's exception.
     */
    private fun handleCreateAccount(
        task: Task<*>
    ): Single<Task<*>> = when {
        task.isSuccessful -> Single.just(task)
        else    -> Single.error(task.exception)
    }

    // Have access to static data
    fun getWorldCameras(): Observable<List<WorldCamera>> = checkLoggedIn().flatMapObservable { user ->
        val type = Types.newParameterizedType(List::class.java, WorldCamera::class.java)
        // Favorites live under the user's uid, so each user sees only their own list.
        val favoriteCameras = favoriteCamerasTable.child(user.uid).toObservable<List<WorldCamera>>(type)
        // Only cameras whose channels/public child equals true are returned.
        val allCameras = worldCamerasTable
            .orderByChild("channels/public")
            .equalTo(true)

        // combineLatest emits only once both sources have emitted, then again on each change of
        // either. For example, with all cameras a and b and favorites holding b, b gets isFavorite
        // true and a false; belongsToUser is true when ownedBy equals the user's uid.
        Observable.combineLatest(
            allCameras.toObservable<List<WorldCamera>>(type),
            favoriteCameras,
            Func2<List<WorldCamera>, List<WorldCamera>, List<WorldCamera>> { all, fav ->
            all.map { camera ->
                camera.copy(
                    isFavorite = fav.any { it.key == camera.key },
                    belongsToUser = camera.ownedBy == user.uid
                )
            }
        })
    }

    fun getFavoriteCameras(): Observable<List<WorldCamera>> = checkLoggedIn().flatMapObservable { user ->
        val type = Types.newParameterizedType(List::class.java, WorldCamera::class.java)
        val favoriteCameras = favoriteCamerasTable.child(user.uid).toObservable<List<WorldCamera>>(type)
        // Every entry read from the favorites node is flagged as a favorite, and ownership is
        // worked out the same way as in getWorldCameras.
        favoriteCameras.map { fav -> fav.map { camera ->
            camera.copy(
                isFavorite = true,
                belongsToUser = camera.ownedBy == user.uid
            )
        } }
    }

    // Camera settings
    fun getCameraSettings(cameraId: String): Single<CameraSettings> =
        checkLoggedIn().flatMap { user ->
            usersTable
                .cameraReference(user.uid, cameraId)
                .toSingle<CameraFirebaseEntity>(CameraFirebaseEntity::class.java)
                .map { it.toCommon() }
        }

    /**
     * All cameras under the user's node are read in one go and each entity is converted with
     * toCommon.
     */
    fun getCameras(): Single<List<CameraSettings>> = checkLoggedIn().flatMap { user ->
        val type = Types.newParameterizedType(List::class.java, CameraFirebaseEntity::class.java)
        usersTable
            .userCamerasReference(user.uid)
            .toSingle<List<CameraFirebaseEntity>>(type)
            .map { camera -> camera.map(CameraFirebaseEntity::toCommon) }
    }

    /**
     * setValue replaces the whole node at the camera id; the Completable ends on the write's
     * success or failure listener.
     */
    fun saveCamera(cameraSettings: CameraSettings): Completable = checkLoggedIn().flatMapCompletable { user ->
        Completable.fromEmitter { emitter ->
            usersTable
                .cameraReference(user.uid, cameraSettings.cameraId)
                .setValue(CameraFirebaseEntity.fromCommon(cameraSettings))
                .addOnSuccessListener(OnSuccessListener<Void> { emitter.onCompleted() })
                .addOnFailureListener(OnFailureListener { emitter.onError(it) })
        }
    }

    fun addWorldCamera(
        name: String,
        location: String,
        streamUri: String,
        shared: Boolean
    ): Completable = checkLoggedIn().flatMapCompletable { user ->
        Completable.fromEmitter { emitter ->
            val newCameraKey = worldCamerasTable.push().key
            // Keys match the WorldCamera fields that setFavorite copies, plus channels, which only
            // this path writes.
            val cameraData = mapOf(
                "name"             to name,
                "location"         to location,
                "streamUri"        to streamUri,
                "ownedBy"          to user.uid,
                "shared"           to shared,
                // A shared camera is listed in the public channel that getWorldCameras reads.
                "channels"         to mapOf("public" to shared),
                "createdAt"        to Date().toTimestamp()
            )

            // The camera is written first, then the same map under the creator's favorites, so a
            // new camera starts as a favorite of its owner. If the second write fails, the
            // Completable errors while the world-camera entry already written is kept.
            worldCamerasTable.child(newCameraKey).setValue(cameraData)
                .addOnFailureListener(emitter::onError)
                .addOnSuccessListener(
                    OnSuccessListener<Void> {
                        favoriteCamerasRefOf(user, newCameraKey).setValue(cameraData)
                            .addOnFailureListener(emitter::onError)
                            .addOnSuccessListener(
                                OnSuccessListener<Void> { emitter.onCompleted() }
                            )
                    }
                )
        }
    }

    fun updateWorldCamera(
        cameraId: String,
        newName: String,
        newLocation: String,
        newStreamUri: String
    ): Completable = checkLoggedIn().flatMapCompletable { user ->
        Completable.fromEmitter { emitter ->
            val updates = mapOf(
                "name"        to newName,
                "location"    to newLocation,
                "streamUri"   to newStreamUri
            )

            // updateChildren changes only the three listed fields, leaving ownedBy, channels and
            // createdAt as they were. If the user has no favorite entry for this id, the second
            // update creates one holding just these fields.
            worldCamerasTable.child(cameraId).updateChildren(updates)
                .addOnFailureListener(emitter::onError)
                .addOnSuccessListener(
                    OnSuccessListener<Void> {
                        favoriteCamerasRefOf(user, cameraId).updateChildren(updates)
                            .addOnFailureListener(emitter::onError)
                            .addOnSuccessListener(
                                OnSuccessListener<Void> { emitter.onCompleted() }
                            )
                    }
                )
        }
    }

    fun setFavorite(worldCamera: WorldCamera, favorite: Boolean): Completable = checkLoggedIn().flatMapCompletable { user ->
        Completable.fromEmitter { emitter ->
            val update = if (favorite) {
                // The favorite copy holds the camera's fields without channels and is stored under
                // the world camera's key, which getWorldCameras matches on.
                val worldCameraEntity = mapOf(
                    "name"             to worldCamera.name,
                    "location"         to worldCamera.location,
                    "streamUri"        to worldCamera.streamUri,
                    "ownedBy"          to worldCamera.ownedBy,
                    "shared"           to worldCamera.shared,
                    "createdAt"        to worldCamera.createdAt
                )
                favoriteCamerasRefOf(user, worldCamera.key).setValue(worldCameraEntity)
            } else {
                // Removing a path that does not exist still succeeds, so unfavoriting twice
                // completes normally.
                favoriteCamerasRefOf(user, worldCamera.key).removeValue()
            }
            // Both listeners go on the same task, so whichever outcome occurs ends the
            // Completable.
            update.addOnFailureListener(emitter::onError)
            update.addOnSuccessListener(OnSuccessListener<Void> { emitter.onCompleted() })
        }
    }

    /**
     * Deletes this user's favorite entry first, then the world camera itself; copies under other
     * users' favorites are left in place.
     */
    fun removeFavorite(cameraId: String): Completable = checkLoggedIn().flatMapCompletable { user ->
        Completable.fromEmitter { emitter ->
            favoriteCamerasRefOf(user, cameraId).removeValue()
                .addOnFailureListener(emitter::onError)
                .addOnSuccessListener(
                    OnSuccessListener<Void> {
                        worldCamerasTable.child(cameraId).removeValue()
                            .addOnFailureListener(emitter::onError)
                            .addOnSuccessListener(OnSuccessListener<Void> {
                                emitter.onCompleted()
                            })
                    }
                )
        }
    }

    /**
     * Resolves to the favorites table, then the user's uid, then the camera id.
     */
    private fun favoriteCamerasRefOf(
        user: FirebaseUser,
        cameraId: String
    ) = favoriteCamerasTable.child(user.uid).child(cameraId)
}
