/*
 * Produces CameraSettingsServicePresenter instances from four providers and a members injector
 * held since construction. get() draws one value from each provider, constructs the presenter and
 * runs the injector on it before returning it.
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
 * Builds a CameraSettingsServicePresenter from the providers, in the order of its constructor. Each get()
 * builds a new one unless the caller wraps this factory in a scoping provider.
 */
public final class CameraSettingsServicePresenter_Factory implements Factory<CameraSettingsServicePresenter> {
  /**
   * Runs after the constructor, so member injection on the presenter sees the four constructor
   * values already set.
   */
  private final MembersInjector<CameraSettingsServicePresenter> cameraSettingsServicePresenterMembersInjector;

  /**
   * The String from this provider becomes the presenter's camera id unchanged.
   */
  private final Provider<String> cameraIdProvider;

  private final Provider<CameraDataManager> cameraDataManagerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<OwlrServiceManager> owlrServiceManagerProvider;

  /**
   * Keeps providers, not values, so no dependency is created until get().
   */
  public CameraSettingsServicePresenter_Factory(
      MembersInjector<CameraSettingsServicePresenter> cameraSettingsServicePresenterMembersInjector,
      Provider<String> cameraIdProvider,
      Provider<CameraDataManager> cameraDataManagerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<OwlrServiceManager> owlrServiceManagerProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is stored and fails as a
    // NullPointerException during get().
    assert cameraSettingsServicePresenterMembersInjector != null;
    this.cameraSettingsServicePresenterMembersInjector = cameraSettingsServicePresenterMembersInjector;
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
  public CameraSettingsServicePresenter get() {
    // Four provider calls per get(), left to right; if one throws, the later ones are skipped and
    // no presenter results.
    return MembersInjectors.injectMembers(
        cameraSettingsServicePresenterMembersInjector,
        new CameraSettingsServicePresenter(
            cameraIdProvider.get(),
            cameraDataManagerProvider.get(),
            toolbarControllerProvider.get(),
            owlrServiceManagerProvider.get()));
  }

  /**
   * Builds the same factory as the constructor, returned as the Factory interface.
   */
  public static Factory<CameraSettingsServicePresenter> create(
      MembersInjector<CameraSettingsServicePresenter> cameraSettingsServicePresenterMembersInjector,
      Provider<String> cameraIdProvider,
      Provider<CameraDataManager> cameraDataManagerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<OwlrServiceManager> owlrServiceManagerProvider) {
    return new CameraSettingsServicePresenter_Factory(
        cameraSettingsServicePresenterMembersInjector,
        cameraIdProvider,
        cameraDataManagerProvider,
        toolbarControllerProvider,
        owlrServiceManagerProvider);
  }
}
