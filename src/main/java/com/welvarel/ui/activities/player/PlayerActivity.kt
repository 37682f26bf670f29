package com.welvarel.ui.activities.player

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.squareup.moshi.Types
import com.welvarel.OwlrRxBus
import com.welvarel.controller.ui.activities.MainActivity
import com.welvarel.controller.video.view.DiscoveredCameraPlayerStatusView
import com.welvarel.controller.video.view.PlayerStatusViewInjector
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.NotificationChannel
import com.welvarel.firebase.FirebaseQueriesKt
import com.welvarel.io.managers.CameraDataManager
import rx.Observable

/** Plays a camera of the list; its status view learns the camera's state through the injector. */
class PlayerActivity : AppCompatActivity(), PlayerController {

    lateinit var statusView: DiscoveredCameraPlayerStatusView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = OwlrRxBus.component()
        val camera = component.moshi().adapter(DiscoveredCamera::class.java)
                .fromJson(intent.getStringExtra(MainActivity.EXTRA_CAMERA)!!)!!
        val channelsType = Types.newParameterizedType(List::class.java, NotificationChannel::class.java)

        statusView = DiscoveredCameraPlayerStatusView(this)
        setContentView(statusView)
        PlayerStatusViewInjector.create(
                javax.a.a_2<Observable<CameraDataManager.Result>> { component.cameraDataManager().connect(camera) },
                javax.a.a_2<Observable<List<NotificationChannel>>> {
                    FirebaseQueriesKt.observeReference(component.firebaseCameraRepository().messagingTable, channelsType)
                },
                javax.a.a_2<PlayerController> { this })
                .injectMembers(statusView)
    }
}
