/*
 * Merges the camera lists of several discovery protocols into one list; ScanCoordinator is the
 * same coordinator built from ScanProtocol instances.
 */
package com.welvarel.discovery.foscam

import com.welvarel.data.DiscoveredCamera
import com.welvarel.network.NetworkStateManager
import rx.Observable

/** Runs every protocol and emits all cameras found. */
open class DiscoveryCoordinator(
        private val networkStateManager: NetworkStateManager,
        private val protocols: List<DiscoveryProtocol>
) {

    /**
     * flatMap runs the protocols together and reduce appends each list in arrival order, emitting
     * once after all complete; an empty protocol list yields one empty list, and a camera found
     * twice is kept twice.
     */
    fun discover(): Observable<List<DiscoveredCamera>> =
            Observable.from(protocols)
                    .flatMap { it.discover() }
                    .reduce(emptyList<DiscoveredCamera>()) { all, found -> all + found }
}

/** DiscoveryCoordinator under the name ScanResultFactory uses. */
class ScanCoordinator(networkStateManager: NetworkStateManager, protocols: List<ScanProtocol>)
    : DiscoveryCoordinator(networkStateManager, protocols)
