package com.welvarel.discovery.foscam

import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.NetworkState
import com.welvarel.network.NetworkStateManager
import rx.Observable

/** Runs every protocol while the phone is on Wi-Fi and emits all cameras found, once each. */
open class DiscoveryCoordinator(
        private val networkStateManager: NetworkStateManager,
        private val protocols: List<DiscoveryProtocol>
) {

    fun discover(): Observable<List<DiscoveredCamera>> = Observable.defer {
        if (networkStateManager.currentState() !is NetworkState.Connected.Wifi) {
            Observable.just(emptyList())
        } else {
            Observable.from(protocols)
                    .flatMap { it.discover() }
                    .reduce(emptyList<DiscoveredCamera>()) { all, found -> all + found }
                    .map { all -> all.distinctBy { it.cameraId } }
        }
    }
}

/** DiscoveryCoordinator under the name ScanResultFactory uses. */
class ScanCoordinator(networkStateManager: NetworkStateManager, protocols: List<ScanProtocol>)
    : DiscoveryCoordinator(networkStateManager, protocols)
