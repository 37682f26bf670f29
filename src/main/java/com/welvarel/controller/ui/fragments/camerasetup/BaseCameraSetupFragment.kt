package com.welvarel.controller.ui.fragments.camerasetup

import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarel.controller.ui.activities.setup.CameraIdCallbacks
import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.managers.CameraDataManager
import rx.Observable

/**
 * A step of the camera setup: its listeners are set up while it is shown (onStart) and dropped
 * when it is hidden (onStop).
 */
abstract class BaseCameraSetupFragment(
  val cameraDataManager: CameraDataManager,
  private val cameraIdCallbacks: CameraIdCallbacks
) : Fragment() {

  @get:LayoutRes
  protected abstract val layoutId: Int

  abstract fun setUpListeners()

  abstract fun unsubscribeAll()

  /**
   * attachToRoot is false because the fragment manager adds the returned view to the container
   * itself.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      inflater.inflate(layoutId, container, false)

  override fun onStart() {
    super.onStart()
    // Listeners start only after the fragment is started; every onStart is paired with the
    // unsubscribeAll in onStop.
    setUpListeners()
  }

  override fun onStop() {
    // Drops the subscriptions before the superclass stop runs, so that every setUpListeners is
    // undone once.
    unsubscribeAll()
    super.onStop()
  }

  /** The camera being set up, as the host has it when subscribed. */
  fun discoveredCameras(): Observable<DiscoveredCamera> =
      Observable.fromCallable { cameraIdCallbacks.camera() }

  /** Connects the camera being set up (which saves it); completes without emitting. */
  fun cameraConnection(): Observable<String> =
      discoveredCameras()
          .flatMap { camera -> cameraDataManager.connect(camera) }
          .concatMap { Observable.empty<String>() }

  /** The camera being set up with the stream information its configuration gives. */
  fun cameraAndStreamInfo(): Observable<CameraDataManager.Result> =
      discoveredCameras().flatMap { camera -> cameraDataManager.streamInfo(camera) }
}
