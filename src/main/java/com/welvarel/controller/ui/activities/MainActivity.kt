/*
 * Shows one RecyclerView list fed by two streams from the app component: stored cameras and
 * cameras found by discovery. Each stream replaces its own part of the adapter's list on the main
 * thread. Card taps reach this activity through the listener interfaces it implements and open the
 * setup, player or settings screen. Each screen gets the camera as Moshi JSON under EXTRA_CAMERA.
 * Removing a discovered card only drops it from the list shown.
 */
package com.welvarel.controller.ui.activities

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.welvarel.OwlrRxBus
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsActivity
import com.welvarel.controller.ui.activities.setup.CameraSetupActivity
import com.welvarel.controller.ui.fragments.cameras.adapter.CamerasAdapter
import com.welvarel.data.DiscoveredCamera
import com.welvarel.ui.activities.player.PlayerActivity
import com.welvarel.ui.cameras.list.listeners.CameraActionListener
import com.welvarel.ui.cameras.list.listeners.CameraFavouriteListener
import com.welvarel.ui.cameras.list.listeners.CameraRemoveListener
import com.welvarel.ui.cameras.list.listeners.CameraSetupListener
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/** The launcher: the user's cameras as cards, then the cameras found on the network. */
class MainActivity : AppCompatActivity(), CameraActionListener, CameraFavouriteListener,
        CameraSetupListener, CameraRemoveListener {

    /**
     * Holds both subscriptions so onDestroy can drop them together.
     */
    private val subscriptions = CompositeSubscription()
    private lateinit var cameraList: RecyclerView
    private lateinit var adapter: CamerasAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CamerasAdapter(this, this, this, this)
        cameraList = RecyclerView(this)
        cameraList.layoutManager = LinearLayoutManager(this)
        cameraList.adapter = adapter
        setContentView(cameraList)

        val component = OwlrRxBus.component()
        subscriptions.add(component.cameraRepository().cameras()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ adapter.configuredCameras = it },
                        { Timber.e(it, "The cameras could not be read") }))
        // Discovery is subscribed on the io scheduler, so its work runs off the main thread, while
        // its results still arrive on the main thread as the adapter needs.
        subscriptions.add(component.discoveryCoordinator().discover()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ adapter.discoveredCameras = it }, { Timber.e(it, "Discovery failed") }))
    }

    override fun onDestroy() {
        // clear() unsubscribes both streams, so no emission reaches the adapter after the activity
        // is gone.
        subscriptions.clear()
        // Removing the cards stops them.
        cameraList.adapter = null
        super.onDestroy()
    }

    override fun onSetupClicked(camera: DiscoveredCamera?) {
        open(CameraSetupActivity::class.java, camera)
    }

    override fun onRemoveClicked(camera: DiscoveredCamera?) {
        // Only the in-memory list changes; the next discovery emission replaces it, so the camera
        // can appear again. Matching uses DiscoveredCamera's equals.
        adapter.discoveredCameras = adapter.discoveredCameras.filter { it != camera }
    }

    override fun onCameraClick(camera: DiscoveredCamera?) {
        open(PlayerActivity::class.java, camera)
    }

    override fun onFavouriteClick(camera: DiscoveredCamera?) {
        open(CameraSettingsActivity::class.java, camera)
    }

    private fun open(screen: Class<*>, camera: DiscoveredCamera?) {
        // A null camera starts nothing. Otherwise a screen would open without its extra, and the
        // setup and settings screens read that extra with !!.
        if (camera == null) {
            return
        }
        startActivity(Intent(this, screen).putExtra(EXTRA_CAMERA,
                OwlrRxBus.component().moshi().adapter(DiscoveredCamera::class.java).toJson(camera)))
    }

    companion object {
        const val EXTRA_CAMERA = "com.welvarel.EXTRA_CAMERA"
    }
}
