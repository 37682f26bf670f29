/*
 * Pulls one value from each of four providers on every get() and passes them positionally into the
 * presenter's constructor. The members injector then fills any injectable members before the
 * presenter is returned. The static create() does the same as the constructor. Values are read at
 * get() time, so a provider that later returns something different changes only presenters built
 * afterwards.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.io.managers.CameraDataManager;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a CameraSettingsControllerPresenter from the providers, in the order of its constructor. Each get()
 * builds a new one unless the caller wraps this factory in a scoping provider.
 */
public final class CameraSettingsControllerPresenter_Factory implements Factory<CameraSettingsControllerPresenter> {
  /**
   * Runs on the finished presenter after construction; an injector with nothing to inject leaves
   * it as built.
   */
  private final MembersInjector<CameraSettingsControllerPresenter> cameraSettingsControllerPresenterMembersInjector;

  private final Provider<String> cameraIdProvider;

  private final Provider<CameraDataManager> cameraDataManagerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<OwlrServiceManager> owlrServiceManagerProvider;

  public CameraSettingsControllerPresenter_Factory(
      MembersInjector<CameraSettingsControllerPresenter> cameraSettingsControllerPresenterMembersInjector,
      Provider<String> cameraIdProvider,
      Provider<CameraDataManager> cameraDataManagerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<OwlrServiceManager> owlrServiceManagerProvider) {
    // Each provider is checked only by assert, so with assertions disabled a null is stored and
    // fails only when get() calls it.
    assert cameraSettingsControllerPresenterMembersInjector != null;
    this.cameraSettingsControllerPresenterMembersInjector = cameraSettingsControllerPresenterMembersInjector;
    assert cameraIdProvider != null;
    this.cameraIdProvider = cameraIdProvider;
    assert cameraDataManagerProvider != null;
    this.cameraDataManagerProvider = cameraDataManagerProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
    assert owlrServiceManagerProvider != null;
    this.owlrServiceManagerProvider = owlrServiceManagerProvider;
  }

  @Override
  public CameraSettingsControllerPresenter get() {
    // Providers are called in constructor order, cameraId first, so a provider that throws leaves
    // the later ones unasked and no presenter is built.
    return MembersInjectors.injectMembers(
        cameraSettingsControllerPresenterMembersInjector,
        new CameraSettingsControllerPresenter(
            cameraIdProvider.get(),
            cameraDataManagerProvider.get(),
            toolbarControllerProvider.get(),
            owlrServiceManagerProvider.get()));
  }

  /**
   * Returns a new unscoped factory on every call, holding exactly the providers given.
   */
  public static Factory<CameraSettingsControllerPresenter> create(
      MembersInjector<CameraSettingsControllerPresenter> cameraSettingsControllerPresenterMembersInjector,
      Provider<String> cameraIdProvider,
      Provider<CameraDataManager> cameraDataManagerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<OwlrServiceManager> owlrServiceManagerProvider) {
    return new CameraSettingsControllerPresenter_Factory(
        cameraSettingsControllerPresenterMembersInjector,
        cameraIdProvider,
        cameraDataManagerProvider,
        toolbarControllerProvider,
        owlrServiceManagerProvider);
  }
}
