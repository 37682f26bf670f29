/*
 * Shows a live preview of the newly connected camera and passes the user's access request on.
 * setUpListeners shows the progress view, registers the video view's prepared and error listeners,
 * starts playback and wires the button. startPlayback runs cameraConnection followed by
 * getStreamUri and sets each emitted URI on the video view. Playback starts only when the whole
 * chain completes. getStreamUri reports the camera's details to analytics and builds the stream
 * address with SnapshotRequestFactory. unsubscribeAll cancels the chain and stops any playback.
 */
package com.welvarel.controller.ui.fragments.camerasetup

import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import butterknife.findView
import com.welvarel.analytics.AnalyticsClient
import com.welvarel.controller.dlink.R
import com.welvarel.controller.ui.activities.setup.CameraIdCallbacks
import com.welvarel.data.Type
import com.welvarel.data.getHostAndStreamingPort
import com.welvarel.io.cameras.SnapshotRequestFactory
import com.welvarel.io.managers.CameraDataManager
import com.welvarel.ui.Dialogs
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.views.ProgressView
import com.welvarel.video.view.IjkVideoView
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class VideoPreviewFragment constructor(
  cameraDataManager: CameraDataManager,
  cameraIdCallbacks: CameraIdCallbacks,
  private val toolbarController: ToolbarController,
  private val analyticsManager: AnalyticsClient,
  private val connectedDelegate: CameraConnectedDelegate
) :
    BaseCameraSetupFragment(cameraDataManager, cameraIdCallbacks),
    CameraConnectedDelegate {

  private var subscription: Subscription? = null

  internal val videoView: IjkVideoView by findView(R.id.setup_camera_video_view)
  internal val placeholderImageView: ImageView by findView(
      R.id.setup_camera_video_placeholder)
  internal val progressView: ProgressView by findView(R.id.setup_camera_progress)
  internal val button: Button by findView(R.id.setup_camera_access_button)

  override val layoutId = R.layout.fragment_video_preview

  override fun setUpListeners() {

    toolbarController.setTitle(R.string.setup_camera_success_title)

    progressView.show()

    videoView.setOnPreparedListener {

      // Views change only while the fragment view exists and is attached to a window.
      if (view != null
          && view?.windowToken != null) {

        progressView.hide()
        placeholderImageView.visibility = View.GONE
      }
    }

    videoView.setOnErrorListener { mp, what, extra ->

      Dialogs.show(view,
          R.string.setup_camera_success_error_title,
          R.string.setup_camera_success_error_message,
          android.R.string.ok)
      true
    }

    startPlayback()

    button.setOnClickListener { onAccessRequested() }
  }

  override fun unsubscribeAll() {
    subscription?.unsubscribe()
    // stopPlayback is called only while the video is playing.
    if (videoView.isPlaying) {
      videoView.stopPlayback()
    }
  }

  fun startPlayback() {

    // getStreamUri subscribes only after cameraConnection completes; start runs in the completion
    // callback, so it follows the last URI set.
    subscription = cameraConnection()
        .concatWith(getStreamUri())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ s ->

          Timber.d("Camera Uri is: $s")

          val uri = Uri.parse(s)

          videoView.setVideoUri(uri, showMediaController = false)

        }, { error -> Timber.e(error) }, {
          videoView.start()
        })
  }

  fun getStreamUri(): Observable<String> =
      cameraAndStreamInfo().map { info ->

        val (_, camera, stream) = info

        // A missing version is sent as an empty string; the flags report whether an RTSP port is
        // set and whether the camera type is MANUAL.
        with(camera) {
          analyticsManager.trackCamera(
              cameraManufacturer,
              cameraModel,
              cameraVersion ?: "",
              portRtsp != null,
              type == Type.MANUAL
          )
        }

        val cameraUri = stream.streamUri
        // The host and port come from the camera and the stream URI, and are combined with the
        // camera's credentials into the final stream address.
        val (host, port) = camera.getHostAndStreamingPort(cameraUri)

        SnapshotRequestFactory.create(
            camera.username,
            camera.password,
            host,
            port).forStream(cameraUri)
      }

  /**
   * Fulfils CameraConnectedDelegate by passing the request on to the injected delegate.
   */
  override fun onAccessRequested() {
    connectedDelegate.onAccessRequested()
  }

}
