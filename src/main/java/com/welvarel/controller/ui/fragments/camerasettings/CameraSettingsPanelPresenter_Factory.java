/*
 * Supplies CameraSettingsPanelPresenter instances. Six providers plus a members injector are kept
 * by the constructor or create. Each get() asks every provider for a value, builds the presenter
 * from those values and runs the injector on it. The factory holds no built presenter, so reuse
 * depends on how it is scoped where it is used.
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
 * Builds a CameraSettingsPanelPresenter from the providers, in the order of its constructor. Each get()
 * builds a new one unless the caller wraps this factory in a scoping provider.
 */
public final class CameraSettingsPanelPresenter_Factory implements Factory<CameraSettingsPanelPresenter> {
  /**
   * Runs on each new presenter only after its constructor has received all six values.
   */
  private final MembersInjector<CameraSettingsPanelPresenter> cameraSettingsPanelPresenterMembersInjector;

  /**
   * Its String goes in unchanged as the presenter's camera id. The factory doesn't check or cache
   * it, so a provider returning different ids gives presenters for different cameras.
   */
  private final Provider<String> cameraIdProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<ActivityHost> activityHostProvider;

  private final Provider<CameraDataManager> cameraDataManagerProvider;

  private final Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Storing providers rather than values defers creating every dependency until get() is called.
   */
  public CameraSettingsPanelPresenter_Factory(
      MembersInjector<CameraSettingsPanelPresenter> cameraSettingsPanelPresenterMembersInjector,
      Provider<String> cameraIdProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<ActivityHost> activityHostProvider,
      Provider<CameraDataManager> cameraDataManagerProvider,
      Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    // These asserts are skipped unless enabled at runtime; a null argument is then kept and
    // surfaces as a NullPointerException on the first get().
    assert cameraSettingsPanelPresenterMembersInjector != null;
    this.cameraSettingsPanelPresenterMembersInjector = cameraSettingsPanelPresenterMembersInjector;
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
  public CameraSettingsPanelPresenter get() {
    // If a provider throws, the providers after it aren't called and no presenter is built or
    // injected; otherwise the injected presenter itself is returned.
    return MembersInjectors.injectMembers(
        cameraSettingsPanelPresenterMembersInjector,
        new CameraSettingsPanelPresenter(
            cameraIdProvider.get(),
            networkStateManagerProvider.get(),
            activityHostProvider.get(),
            cameraDataManagerProvider.get(),
            cameraScriptPlayerProvider.get(),
            toolbarControllerProvider.get()));
  }

  /**
   * Same as calling the constructor, but the result is typed as Factory for its callers.
   */
  public static Factory<CameraSettingsPanelPresenter> create(
      MembersInjector<CameraSettingsPanelPresenter> cameraSettingsPanelPresenterMembersInjector,
      Provider<String> cameraIdProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<ActivityHost> activityHostProvider,
      Provider<CameraDataManager> cameraDataManagerProvider,
      Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    return new CameraSettingsPanelPresenter_Factory(
        cameraSettingsPanelPresenterMembersInjector,
        cameraIdProvider,
        networkStateManagerProvider,
        activityHostProvider,
        cameraDataManagerProvider,
        cameraScriptPlayerProvider,
        toolbarControllerProvider);
  }
}
