/*
 * Builds a new ScanCoordinator on each get() from the current NetworkStateManager and list of
 * ScanProtocol entries, both fetched from their providers at that moment. create only wraps the
 * constructor.
 */
package com.welvarel.discovery.foscam;

import com.welvarel.network.NetworkStateManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ScanResultFactory implements Factory {
    private final Provider<NetworkStateManager> networkStateManagerProvider;
    private final Provider<List<? extends ScanProtocol>> scanResultsProvider;

    @Override
    public Object get() {
        return createScanResult();
    }

    public ScanResultFactory(Provider<NetworkStateManager> networkStateManagerProvider, Provider<List<? extends ScanProtocol>> scanResultsProvider) {
        assert networkStateManagerProvider != null;
        this.networkStateManagerProvider = networkStateManagerProvider;
        assert scanResultsProvider != null;
        this.scanResultsProvider = scanResultsProvider;
    }

    public ScanCoordinator createScanResult() {
        // Nothing is cached, so every call fetches the list again and may see a different set of
        // protocols.
        return new ScanCoordinator(networkStateManagerProvider.get(), scanResultsProvider.get());
    }

    public static Factory<ScanCoordinator> create(Provider<NetworkStateManager> networkStateManagerProvider,
                                                  Provider<List<? extends ScanProtocol>> scanResultsProvider) {
        return new ScanResultFactory(networkStateManagerProvider, scanResultsProvider);
    }
}
