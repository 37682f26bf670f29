/*
 * Builds a new DiscoveryCoordinator on each get() from the current NetworkStateManager and list of
 * DiscoveryProtocol entries, both fetched from their providers at that moment. create only wraps
 * the constructor.
 */
package com.welvarel.discovery.foscam;

import com.welvarel.network.NetworkStateManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ScanTaskFactory implements Factory {
    private final Provider<NetworkStateManager> networkStateManagerProvider;
    private final Provider<List<? extends DiscoveryProtocol>> scanTasksProvider;

    @Override
    public Object get() {
        return createScanTask();
    }

    public ScanTaskFactory(Provider<NetworkStateManager> networkStateManagerProvider, Provider<List<? extends DiscoveryProtocol>> scanTasksProvider) {
        assert networkStateManagerProvider != null;
        this.networkStateManagerProvider = networkStateManagerProvider;
        assert scanTasksProvider != null;
        this.scanTasksProvider = scanTasksProvider;
    }

    public DiscoveryCoordinator createScanTask() {
        // Nothing is cached, so every call fetches the list again and may see a different set of
        // protocols.
        return new DiscoveryCoordinator(networkStateManagerProvider.get(), scanTasksProvider.get());
    }

    public static Factory<DiscoveryCoordinator> create(Provider<NetworkStateManager> networkStateManagerProvider,
                                                       Provider<List<? extends DiscoveryProtocol>> scanTasksProvider) {
        return new ScanTaskFactory(networkStateManagerProvider, scanTasksProvider);
    }
}
