/*
 * Turns nine providers and a members injector into CameraSettingsDialogPresenter instances. The
 * constructor or create stores the providers. get() then pulls one value from each, constructs the
 * presenter and passes it through the members injector before handing it out. The factory keeps no
 * presenter itself, so sharing instances is up to whoever wraps it.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.analytics.AnalyticsClient;
import com.welvarel.app.AppState;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsModel;
import com.welvarel.controller.ui.activities.common.ControllerAdapter;
import com.welvarel.data.CameraRepository;
import com.welvarel.io.managers.CameraDataManager;
import com.welvarel.ui.activities.ActivityHost;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a CameraSettingsDialogPresenter from the providers, in the order of its constructor. Each get()
 * builds a new one unless the caller wraps this factory in a scoping provider.
 */
public final class CameraSettingsDialogPresenter_Factory implements Factory<CameraSettingsDialogPresenter> {
  /**
   * Applied to every presenter that get() builds, after the constructor runs, so any field or
   * method injection on the presenter sees the constructor values already set.
   */
  private final MembersInjector<CameraSettingsDialogPresenter> cameraSettingsDialogPresenterMembersInjector;

  private final Provider<CameraDataManager> cameraDataManagerProvider;

  /**
   * The factory passes this provider's value to the presenter as the camera id without checking
   * it.
   */
  private final Provider<String> cameraIdProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<ActivityHost> activityHostProvider;

  private final Provider<CameraSettingsModel> cameraSettingsModelProvider;

  private final Provider<AppState> appStateProvider;

  private final Provider<ControllerAdapter> controllerAdapterProvider;

  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<CameraRepository> cameraRepositoryProvider;

  /**
   * Each provider is stored as given and nothing is called here, so no dependency is created until
   * the first get().
   */
  public CameraSettingsDialogPresenter_Factory(
      MembersInjector<CameraSettingsDialogPresenter> cameraSettingsDialogPresenterMembersInjector,
      Provider<CameraDataManager> cameraDataManagerProvider,
      Provider<String> cameraIdProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityHost> activityHostProvider,
      Provider<CameraSettingsModel> cameraSettingsModelProvider,
      Provider<AppState> appStateProvider,
      Provider<ControllerAdapter> controllerAdapterProvider,
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<CameraRepository> cameraRepositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException at the first get().
    assert cameraSettingsDialogPresenterMembersInjector != null;
    this.cameraSettingsDialogPresenterMembersInjector = cameraSettingsDialogPresenterMembersInjector;
    assert cameraDataManagerProvider != null;
    this.cameraDataManagerProvider = cameraDataManagerProvider;
    assert cameraIdProvider != null;
    this.cameraIdProvider = cameraIdProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
    assert activityHostProvider != null;
    this.activityHostProvider = activityHostProvider;
    assert cameraSettingsModelProvider != null;
    this.cameraSettingsModelProvider = cameraSettingsModelProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert controllerAdapterProvider != null;
    this.controllerAdapterProvider = controllerAdapterProvider;
    assert analyticsClientProvider != null;
    this.analyticsClientProvider = analyticsClientProvider;
    assert cameraRepositoryProvider != null;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public CameraSettingsDialogPresenter get() {
    // Arguments are evaluated left to right, and each provider is called once per get(). If one
    // provider throws, the later ones are not called and no presenter is returned.
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // presenter.
    return MembersInjectors.injectMembers(
        cameraSettingsDialogPresenterMembersInjector,
        new CameraSettingsDialogPresenter(
            cameraDataManagerProvider.get(),
            cameraIdProvider.get(),
            toolbarControllerProvider.get(),
            activityHostProvider.get(),
            cameraSettingsModelProvider.get(),
            appStateProvider.get(),
            controllerAdapterProvider.get(),
            analyticsClientProvider.get(),
            cameraRepositoryProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the factory typed as
   * Factory, so callers need not name this class.
   */
  public static Factory<CameraSettingsDialogPresenter> create(
      MembersInjector<CameraSettingsDialogPresenter> cameraSettingsDialogPresenterMembersInjector,
      Provider<CameraDataManager> cameraDataManagerProvider,
      Provider<String> cameraIdProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityHost> activityHostProvider,
      Provider<CameraSettingsModel> cameraSettingsModelProvider,
      Provider<AppState> appStateProvider,
      Provider<ControllerAdapter> controllerAdapterProvider,
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<CameraRepository> cameraRepositoryProvider) {
    return new CameraSettingsDialogPresenter_Factory(
        cameraSettingsDialogPresenterMembersInjector,
        cameraDataManagerProvider,
        cameraIdProvider,
        toolbarControllerProvider,
        activityHostProvider,
        cameraSettingsModelProvider,
        appStateProvider,
        controllerAdapterProvider,
        analyticsClientProvider,
        cameraRepositoryProvider);
  }
}
