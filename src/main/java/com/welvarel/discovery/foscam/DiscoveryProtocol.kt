package com.welvarel.discovery.foscam

import com.welvarel.data.DiscoveredCamera
import rx.Observable

/** One way of finding cameras on the phone's network. */
interface DiscoveryProtocol {
    /**
     * Each emission is a list; the coordinator concatenates every list emitted.
     */
    fun discover(): Observable<List<DiscoveredCamera>>
}

/** DiscoveryProtocol under the name ScanResultFactory uses. */
interface ScanProtocol : DiscoveryProtocol
