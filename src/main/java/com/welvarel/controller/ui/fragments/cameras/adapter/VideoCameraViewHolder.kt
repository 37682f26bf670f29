/*
 * Shows a camera card whose snapshot image keeps reloading while the card is active. bindCamera
 * works out host, port and secure flag, builds a snapshot URL and hands it to showSnapshot, which
 * stores a cold Rx stream built by buildSnapshotObservable. onStart and onStop, through the active
 * flag, subscribe to and cancel that stream. onStart first checks the camera's own state and, for
 * setup or error states, enters the matching CameraState instead of loading. Stream results move
 * the holder between loading, loaded and error CameraStates, and the subtitle text is built in a
 * StringBuilder shared by all instances.
 */
package com.welvarel.controller.ui.fragments.cameras.adapter

import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import butterknife.bindView
import butterknife.findView
import com.welvarel.ViewSizeObserver
import com.welvarel.controller.dlink.R
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.HostPortSecure
import com.welvarel.data.State
import com.welvarel.data.getHostPortSecure
import com.welvarel.data.isOnLocalNetwork
import com.welvarel.io.cameras.SnapshotRequestFactory
import com.welvarel.io.image.ImageDataSource
import com.welvarel.ui.cameras.list.listeners.CameraActionListener
import com.welvarel.ui.cameras.list.listeners.CameraFavouriteListener
import com.welvarel.video.view.IjkVideoView
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import java.io.IOException
import java.util.concurrent.TimeUnit
import rx.Emitter
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

internal class VideoCameraViewHolder(itemView: View) :
        BaseCameraViewHolder(itemView), View.OnClickListener, CameraState.CameraStateHolder {

    private var cameraActionListener: CameraActionListener? = null
    private var favouriteListener: CameraFavouriteListener? = null

    internal val nameTextView: TextView by bindView(R.id.video_item_name_text)
    internal val subtitleTextView: TextView by bindView(R.id.video_item_subtitle_text)
    internal val connectingText: View? by findView(R.id.video_item_connecting_text)
    internal val videoView: IjkVideoView by bindView(R.id.video_item_video_view)
    internal val snapshotImageView: SimpleDraweeView by bindView(R.id.video_item_snapshot_drawee_view)
    internal val placeholderImageView: View by bindView(R.id.video_item_placeholder_image)
    internal val progressBar: View? by findView(R.id.video_item_name_loading_progress_bar)
    internal val favouriteButton: ImageButton by bindView(R.id.video_item_favourite_button)
    internal val settingsButton: View by bindView(R.id.video_item_settings_button)
    internal val noConnectionImageView: View? by findView(R.id.video_item_no_connection_image)
    internal val noConnectionTextView: View? by findView(R.id.video_item_no_connection_text)
    internal val retryTextView: View? by findView(R.id.video_item_no_retry_text)
    internal val rebooting2TextView: View? by findView(R.id.video_item_rebooting2_text)
    internal val rebootingFailedTextView: View? by findView(R.id.video_item_reboot_failed_text)
    internal val testing2TextView: View? by findView(R.id.video_item_testing2_text)
    internal val testingRetryTextView: View? by findView(R.id.video_item_testing_failed_more_info_text)
    internal val testingFailedTextView: View? by findView(R.id.video_item_testing_failed_text)
    internal val cardView: CardView by bindView(R.id.video_card_view)

    /**
     * Starts as IdleState, and onClick lets it handle a row tap before the action listener sees
     * it.
     */
    override var state: CameraState = CameraState.IdleState

    var camera: DiscoveredCamera? = null
        private set

    /**
     * Kept with camera so that a rebind to the same camera and endpoint can be skipped.
     */
    private var hostPortSecure: HostPortSecure? = null

    init {
        itemView.setOnClickListener(this)
        settingsButton.setOnClickListener(this)
        snapshotImageView.hierarchy.setFadeDuration(0)
    }

    fun setCameraActionListener(cameraActionListener: CameraActionListener?) {
        this.cameraActionListener = cameraActionListener
    }

    fun setFavouriteListener(favouriteListener: CameraFavouriteListener?) {
        this.favouriteListener = favouriteListener
    }

    /**
     * True between onStart and onStop. showSnapshot reads it to start loading at once when a
     * visible card is rebound.
     */
    private var active: Boolean = false
    private var subscription: Subscription? = null
    private var snapshotObservable: Observable<Unit>? = null

    fun bindCamera(camera: DiscoveredCamera?) {
        if (camera == null) {
            return
        }

        val isOnLocalNetwork = camera.isOnLocalNetwork()
        val hostPortSecure = camera.getHostPortSecure(isOnLocalNetwork)
        // Returning here leaves a running refresh loop untouched. A change of network changes
        // hostPortSecure, which forces a new snapshot URL.
        if (camera == this.camera && hostPortSecure == this.hostPortSecure) {
            return
        }

        this.camera = camera
        this.hostPortSecure = hostPortSecure
        // The model is passed as null, so the subtitle shows only the location.
        setNameAndSubtitle(camera.name, camera.location, null)
        // With showSettings true the settings button is shown and the favourite button hidden, so
        // the favourite flag is unused.
        updateFavouriteButton(true, false)

        val (host, port, secure) = hostPortSecure
        val snapshotUrl = SnapshotRequestFactory
                .createRequest(camera.username, camera.password, host, port, secure)
                .toUrl(camera.snapshotUri)

        showSnapshot(snapshotUrl, isOnLocalNetwork)
    }

    /**
     * A tap on the settings button goes to the favourite listener. Any other tap goes to the
     * current state first and reaches the action listener only when handleClick returns false.
     */
    override fun onClick(v: View) {
        if (v == settingsButton) {
            favouriteListener?.onFavouriteClick(camera)
        } else if (!state.handleClick(this)) {
            cameraActionListener?.onCameraClick(camera)
        }
    }

    override fun onStart() {
        active = true
        if (camera != null) {
            // Each listed camera state enters its CameraState and returns without subscribing, so
            // no snapshot loads in these states.
            when (camera!!.state) {
                State.CONFIGURING, State.MOTION_ALERTS -> {
                    CameraState.ConfiguringState.enter(this);return
                }
                State.PORT_CHECKING -> {
                    CameraState.PortCheckingState.enter(this);return
                }
                State.ERROR_CONFIGURATION, State.ERROR_MOTION_ALERTS -> {
                    CameraState.ErrorConfigurationState.enter(this);return
                }
                State.ERROR_PORT_CHECK -> {
                    CameraState.ErrorPortCheckState.enter(this);return
                }
                else -> {
                }
            }
        }
        val snapshotObservable = this.snapshotObservable ?: return
        // Blocks a second subscription when onStart runs twice. In RxJava 1 a stream that ended in
        // an error counts as unsubscribed, so the next onStart retries it.
        if (subscription == null || subscription!!.isUnsubscribed) {
            CameraState.ActiveState.LoadingState.enter(this)
            // The empty error handler is needed because the error state is already entered in
            // doOnError. Without it RxJava 1 would throw OnErrorNotImplementedException.
            subscription = snapshotObservable.subscribe(
                    { CameraState.ActiveState.LoadedState.enter(this@VideoCameraViewHolder) }, { })
        }
    }

    override fun onStop() {
        active = false
        // The state is reset before unsubscribing. Unsubscribing then runs doOnUnsubscribe and
        // drops the retained data source.
        CameraState.IdleState.enter(this)
        subscription?.unsubscribe()
    }

    private fun showSnapshot(snapshotUrl: String, onLocalNetwork: Boolean) {
        videoView.visibility = View.GONE
        snapshotImageView.visibility = View.VISIBLE

        // The old loop is cancelled before its observable is replaced, so two URLs never refresh
        // into one view.
        subscription?.unsubscribe()
        snapshotObservable = buildSnapshotObservable(snapshotUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError({
                    // Only a camera that is off the local network and in
                    // ERROR_PORT_CHECK_DISMISSED goes to ErrorDismissedState. A local camera, or a
                    // remote camera in any other state, goes to ErrorState.
                    when {
                        onLocalNetwork ||
                                camera?.state != State.ERROR_PORT_CHECK_DISMISSED ->
                            CameraState.ActiveState.ErrorState.enter(this@VideoCameraViewHolder)
                        else ->
                            CameraState.ActiveState.ErrorDismissedState.enter(this@VideoCameraViewHolder)
                    }
                })
        // An inactive card only stores the stream, and its next onStart subscribes to it.
        if (active) {
            onStart()
        }
    }

    private fun buildSnapshotObservable(snapshotUrl: String): Observable<Unit> {
        // The retained ImageDataSource is created lazily and shared by the draw emitter and
        // retryTask. doOnUnsubscribe sets it back to null, so the next subscription builds a fresh
        // one.
        var retainingSupplier: ImageDataSource<CloseableReference<CloseableImage>>? = null
        // Created on first use and kept until the observable is torn down
        val sourceSupplier = {
            retainingSupplier ?: ImageDataSource<CloseableReference<CloseableImage>>().also { retainingSupplier = it }
        }
        // Each call builds a new Fresco supplier for the snapshot URL at FULL_FETCH, with this
        // holder as caller context.
        val urlSource = {
            Fresco.getImagePipeline().getDataSourceSupplier(ImageRequest.fromUri(snapshotUrl),
                    this@VideoCameraViewHolder, ImageRequest.RequestLevel.FULL_FETCH)
        }
        // Gives the retained ImageDataSource a fresh URL supplier through replaceSupplier.
        val retryTask: () -> Unit = {
            sourceSupplier().replaceSupplier(urlSource())
        }
        // doOnNext pushes into this hot subject after each successful image. The merged branch
        // then calls retryTask one second later, for example a load at t=0 triggers a retry at
        // about t=1 s. ignoreElements keeps that branch from emitting anything downstream. The
        // merge ties its lifetime to the subscription.
        val refreshSubject = PublishSubject.create<Unit>()

        // subscribeOn the main thread runs this body there, because it sets the drawee controller.
        // BUFFER mode queues onNext values that arrive faster than they are consumed.
        val snapshotDrawObservable = Observable
                .fromEmitter<Unit>(
                        { emitter ->
                            val newDataSource = sourceSupplier()
                            val controller = Fresco.newDraweeControllerBuilder()
                                    .setDataSourceSupplier(newDataSource)
                                    .build()
                            snapshotImageView.controller = controller

                            // Callbacks run on the UI-thread executor, so emitter calls happen on
                            // the main thread. A plain failure becomes an IOException naming the
                            // URL. A new result that has failed passes on its own failure cause
                            // instead.
                            newDataSource.get().subscribe(object : BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                                    emitter.onError(IOException("Failed to download image: $snapshotUrl",
                                            dataSource.failureCause))
                                }

                                override fun onNewResultImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                                    if (dataSource.hasFailed()) {
                                        emitter.onError(dataSource.failureCause)
                                    } else {
                                        emitter.onNext(Unit)
                                    }
                                }

                            }, UiThreadImmediateExecutorService.getInstance())

                            // Each size change that ViewSizeObserver reports also swaps in a fresh
                            // supplier through retryTask.
                            ViewSizeObserver.observe(snapshotImageView, object : ViewSizeObserver.ViewSizeListener {
                                override fun onSizeChanged(view: View?, width: Int, height: Int) {
                                    retryTask()
                                }
                            })
                        }, Emitter.BackpressureMode.BUFFER)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext { refreshSubject.onNext(Unit) }

        // Each loaded image schedules the next reload one second later
        return Observable
                .merge(snapshotDrawObservable,
                        refreshSubject
                                .delay(1, TimeUnit.SECONDS)
                                .map { retryTask() }
                                .ignoreElements())
                .doOnUnsubscribe { retainingSupplier = null }
    }

    /**
     * Exactly one of the two buttons is visible. The favourite image is set only when the
     * favourite button is shown: favourite true gives the selected icon.
     */
    private fun updateFavouriteButton(showSettings: Boolean, favourite: Boolean) {
        if (showSettings) {
            settingsButton.visibility = View.VISIBLE
            favouriteButton.visibility = View.GONE
        } else {
            settingsButton.visibility = View.GONE
            favouriteButton.visibility = View.VISIBLE

            val favouriteButtonImage = if (favourite)
                R.drawable.ic_favourites_selected
            else
                R.drawable.ic_favourites_default
            favouriteButton.setImageResource(favouriteButtonImage)
        }
    }

    /**
     * Joins a non-blank location and model with ", ". "Garage" and "X1" give "Garage, X1", a null
     * location with "X1" gives "X1", and both blank give an empty subtitle.
     */
    private fun setNameAndSubtitle(name: String?, location: String?, model: String?) {
        nameTextView.text = name

        var length = 0
        // The companion builder is shared by every holder and still holds the previous text, so it
        // is cleared first.
        subtitleBuilder.setLength(0)
        subtitleBuilder.ensureCapacity(subtitleCapacity)

        if (!location.isNullOrBlank()) {
            subtitleBuilder.append(location)
            // length stays 0 unless a location was appended, which decides whether the separator
            // is needed.
            length = subtitleBuilder.length
        }

        if (!model.isNullOrBlank()) {
            if (length > 0) {
                subtitleBuilder.append(", ")
            }
            subtitleBuilder.append(model)
        }

        subtitleTextView.text = subtitleBuilder.toString()
    }

    companion object {
        private var subtitleCapacity = 50
        private val subtitleBuilder = StringBuilder(subtitleCapacity)
    }
}
