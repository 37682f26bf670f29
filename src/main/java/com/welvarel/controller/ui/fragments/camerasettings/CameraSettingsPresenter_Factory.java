/*
 * Creates the presenter type that CameraSettingsFragment injects. The constructor or create holds
 * six dependency providers and a members injector. get() turns one value from each provider into a
 * new CameraSettingsPresenter, then lets the injector finish it.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraDataManager;
import com.welvarel.network.NetworkStateManager;
import com.welvarel.ui.activities.ActivityHost;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a CameraSettingsPresenter from the providers, in the order of its constructor. Each get()
 * builds a new one unless the caller wraps this factory in a scoping provider.
 */
public final class CameraSettingsPresenter_Factory implements Factory<CameraSettingsPresenter> {
  /**
   * Applied after construction, so injected members may rely on the six constructor values being
   * present.
   */
  private final MembersInjector<CameraSettingsPresenter> cameraSettingsPresenterMembersInjector;

  /**
   * Provides the camera id string handed straight to the presenter; no check is made on its value
   * here.
   */
  private final Provider<String> cameraIdProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<ActivityHost> activityHostProvider;

  private final Provider<CameraDataManager> cameraDataManagerProvider;

  private final Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Only stores the providers; no dependency is requested until get(), so building the factory
   * stays cheap even if creating a dependency is costly.
   */
  public CameraSettingsPresenter_Factory(
      MembersInjector<CameraSettingsPresenter> cameraSettingsPresenterMembersInjector,
      Provider<String> cameraIdProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<ActivityHost> activityHostProvider,
      Provider<CameraDataManager> cameraDataManagerProvider,
      Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    // These asserts do nothing unless assertions are enabled; a null provider then only shows up
    // as a NullPointerException when get() calls it.
    assert cameraSettingsPresenterMembersInjector != null;
    this.cameraSettingsPresenterMembersInjector = cameraSettingsPresenterMembersInjector;
    assert cameraIdProvider != null;
    this.cameraIdProvider = cameraIdProvider;
    assert networkStateManagerProvider != null;
    this.networkStateManagerProvider = networkStateManagerProvider;
    assert activityHostProvider != null;
    this.activityHostProvider = activityHostProvider;
    assert cameraDataManagerProvider != null;
    this.cameraDataManagerProvider = cameraDataManagerProvider;
    assert cameraScriptPlayerProvider != null;
    this.cameraScriptPlayerProvider = cameraScriptPlayerProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
  }

  @Override
  public CameraSettingsPresenter get() {
    // Each provider's get() runs once per call, left to right; an exception from one stops the
    // rest, and the presenter is never built.
    return MembersInjectors.injectMembers(
        cameraSettingsPresenterMembersInjector,
        new CameraSettingsPresenter(
            cameraIdProvider.get(),
            networkStateManagerProvider.get(),
            activityHostProvider.get(),
            cameraDataManagerProvider.get(),
            cameraScriptPlayerProvider.get(),
            toolbarControllerProvider.get()));
  }

  /**
   * Static equivalent of the constructor that hides the concrete class behind the Factory
   * interface.
   */
  public static Factory<CameraSettingsPresenter> create(
      MembersInjector<CameraSettingsPresenter> cameraSettingsPresenterMembersInjector,
      Provider<String> cameraIdProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<ActivityHost> activityHostProvider,
      Provider<CameraDataManager> cameraDataManagerProvider,
      Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    return new CameraSettingsPresenter_Factory(
        cameraSettingsPresenterMembersInjector,
        cameraIdProvider,
        networkStateManagerProvider,
        activityHostProvider,
        cameraDataManagerProvider,
        cameraScriptPlayerProvider,
        toolbarControllerProvider);
  }
}
