/*
 * Makes a new FoscamDiscoverer on each get() from fresh provider values, then runs the given
 * members injector on it before handing it back. The static create method is the usual way to
 * build the factory and simply calls the constructor.
 */
package com.welvarel.discovery.foscam;

import com.welvarel.discovery.HardwareAddressFinder;
import com.welvarel.network.NetworkStateManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FoscamDiscovererFactory implements Factory {
    private final MembersInjector<FoscamDiscoverer> discovererLazy;
    private final Provider<HardwareAddressFinder> hardwareAddressFinderProvider;
    private final Provider<NetworkStateManager> networkStateManagerProvider;

    @Override
    public Object get() {
        return createDiscoverer();
    }

    public FoscamDiscovererFactory(MembersInjector<FoscamDiscoverer> discovererLazy,
                                   Provider<HardwareAddressFinder> hardwareAddressFinderProvider,
                                   Provider<NetworkStateManager> networkStateManagerProvider) {
        // These checks only run when assertions are enabled; otherwise a null is kept and fails on
        // first use.
        assert discovererLazy != null;
        this.discovererLazy = discovererLazy;
        assert hardwareAddressFinderProvider != null;
        this.hardwareAddressFinderProvider = hardwareAddressFinderProvider;
        assert networkStateManagerProvider != null;
        this.networkStateManagerProvider = networkStateManagerProvider;
    }

    /**
     * No instance is cached: each call runs both providers and the injector again, and
     * MembersInjectors.injectMembers hands back the same object it was given.
     */
    public FoscamDiscoverer createDiscoverer() {
        return MembersInjectors.injectMembers(discovererLazy,
                new FoscamDiscoverer(hardwareAddressFinderProvider.get(), networkStateManagerProvider.get()));
    }

    public static Factory<FoscamDiscoverer> create(MembersInjector<FoscamDiscoverer> discovererLazy,
                                                   Provider<HardwareAddressFinder> hardwareAddressFinderProvider,
                                                   Provider<NetworkStateManager> networkStateManagerProvider) {
        return new FoscamDiscovererFactory(discovererLazy, hardwareAddressFinderProvider, networkStateManagerProvider);
    }
}
