/*
 * Builds the object graph for a CameraSettingsDialog from a parent
 * CameraSettingsActivityComponent. Nine small provider classes each forward one parent method,
 * such as cameraDataManager(), cameraSettingsModel() or cameraRepository(). initialize passes them
 * all to the CameraSettingsDialogPresenter factory, wraps that factory with a.a.c_2.a, and hands
 * the result to the dialog's members injector. Callers must set the parent on the Builder before
 * build(), and then call inject on each dialog instance.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsActivityComponent;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsModel;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCameraSettingsDialogComponent implements CameraSettingsDialogComponent {
  private Provider<com.welvarel.io.managers.CameraDataManager> cameraDataManagerProvider;
  private Provider<String> stringProvider;
  private Provider<com.welvarel.ui.activities.ToolbarController> toolbarControllerProvider;
  /**
   * Filled by UiActivityFactory from the parent's activityHost().
   */
  private Provider<com.welvarel.ui.activities.ActivityHost> uiActivityProvider;
  private Provider<CameraSettingsModel> settingsProvider;
  /**
   * Filled by AppFactory from the parent's appState().
   */
  private Provider<com.welvarel.app.AppState> appProvider;
  /**
   * Filled by AdapterFactory from the parent's controllerAdapter().
   */
  private Provider<com.welvarel.controller.ui.activities.common.ControllerAdapter> adapterProvider;
  private Provider<com.welvarel.analytics.AnalyticsClient> analyticsClientProvider;
  private Provider<com.welvarel.data.CameraRepository> cameraRepositoryProvider;
  private Provider<CameraSettingsDialogPresenter> presenterProvider;
  private MembersInjector<CameraSettingsDialog> membersInjector;

  /**
   * Reached only through Builder.build after the null check there; the assert adds a check only
   * when the JVM has assertions enabled.
   */
  private DaggerCameraSettingsDialogComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * All nine provider fields must be assigned before the presenter factory call below reads them;
   * any field still unassigned at that point would be passed as null. The providers only keep a
   * reference to the parent, so nothing is fetched from it yet.
   */
  private void initialize(final Builder builder) {  
    this.cameraDataManagerProvider = new CameraDataManagerFactory(builder.component);
    this.stringProvider = new StringFactory(builder.component);
    this.toolbarControllerProvider = new ToolbarControllerFactory(builder.component);
    this.uiActivityProvider = new UiActivityFactory(builder.component);
    this.settingsProvider = new SettingsFactory(builder.component);
    this.appProvider = new AppFactory(builder.component);
    this.adapterProvider = new AdapterFactory(builder.component);
    this.analyticsClientProvider = new AnalyticsClientFactory(builder.component);
    this.cameraRepositoryProvider = new CameraRepositoryFactory(builder.component);
    // The noOp members injector gives the presenter no field injection. The ten arguments after it
    // are matched by position to the factory's create parameters, so the order here must follow
    // that signature.
    this.presenterProvider =
        a.a.c_2.a(CameraSettingsDialogPresenter_Factory.create(
            MembersInjectors.noOp(),
            cameraDataManagerProvider,
            stringProvider,
            toolbarControllerProvider,
            uiActivityProvider,
            settingsProvider,
            appProvider,
            adapterProvider,
            analyticsClientProvider,
            cameraRepositoryProvider));
    // Built last because it takes presenterProvider, which must already hold the wrapped factory.
    this.membersInjector = CameraSettingsDialog_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CameraSettingsDialog instance) {  
    // Reuses the one members injector made in initialize, so every dialog injected through this
    // component gets its presenter through the same presenterProvider.
    membersInjector.injectMembers(instance);
  }

  public static final class Builder {

    /**
     * Stays null until component(...) is called; build() checks this.
     */
    private CameraSettingsActivityComponent component;
  
    private Builder() {  
    }
  
    /**
     * Fails with IllegalStateException when no parent was set. Each successful call builds a
     * separate component, with its own providers and presenter wiring.
     */
    public CameraSettingsDialogComponent build() {  
      if (component == null) {
        throw new IllegalStateException(CameraSettingsActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraSettingsDialogComponent(this);
    }
  
    /**
     * Rejects null at once with NullPointerException; a second call overwrites the first parent.
     */
    public Builder component(CameraSettingsActivityComponent component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Every provider class in this file follows the same pattern: it calls its parent method on each
   * get(), keeps no value between calls, and turns a null return into a NullPointerException with
   * the message shown.
   */
  private static class CameraRepositoryFactory implements Provider<com.welvarel.data.CameraRepository> {
    private final CameraSettingsActivityComponent component;
  
    CameraRepositoryFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public com.welvarel.data.CameraRepository get() {  
      return Preconditions.checkNotNull(
          component.cameraRepository(), "Cannot return null from a non-@Nullable component method");
    }

  }

  private static class AnalyticsClientFactory implements Provider<com.welvarel.analytics.AnalyticsClient> {
    private final CameraSettingsActivityComponent component;
  
    AnalyticsClientFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public com.welvarel.analytics.AnalyticsClient get() {  
      return Preconditions.checkNotNull(
          component.analyticsClient(), "Cannot return null from a non-@Nullable component method");
    }

  }

  private static class AdapterFactory implements Provider<com.welvarel.controller.ui.activities.common.ControllerAdapter> {
    private final CameraSettingsActivityComponent component;
  
    AdapterFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public com.welvarel.controller.ui.activities.common.ControllerAdapter get() {  
      return Preconditions.checkNotNull(
          component.controllerAdapter(), "Cannot return null from a non-@Nullable component method");
    }

  }

  private static class AppFactory implements Provider<com.welvarel.app.AppState> {
    private final CameraSettingsActivityComponent component;
  
    AppFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public com.welvarel.app.AppState get() {  
      return Preconditions.checkNotNull(
          component.appState(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Supplies the parent's cameraSettingsModel(), the only CameraSettingsModel the presenter
   * receives.
   */
  private static class SettingsFactory implements Provider<CameraSettingsModel> {
    private final CameraSettingsActivityComponent component;
  
    SettingsFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public CameraSettingsModel get() {  
      return Preconditions.checkNotNull(
          component.cameraSettingsModel(), "Cannot return null from a non-@Nullable component method");
    }

  }

  private static class UiActivityFactory implements Provider<com.welvarel.ui.activities.ActivityHost> {
    private final CameraSettingsActivityComponent component;
  
    UiActivityFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public com.welvarel.ui.activities.ActivityHost get() {  
      return Preconditions.checkNotNull(
          component.activityHost(), "Cannot return null from a non-@Nullable component method");
    }

  }

  private static class ToolbarControllerFactory implements Provider<com.welvarel.ui.activities.ToolbarController> {
    private final CameraSettingsActivityComponent component;
  
    ToolbarControllerFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public com.welvarel.ui.activities.ToolbarController get() {  
      return Preconditions.checkNotNull(
          component.toolbarController(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * The single String binding here is the parent's cameraId().
   */
  private static class StringFactory implements Provider<String> {
    private final CameraSettingsActivityComponent component;
  
    StringFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public String get() {  
      return Preconditions.checkNotNull(
          component.cameraId(), "Cannot return null from a non-@Nullable component method");
    }

  }

  private static class CameraDataManagerFactory implements Provider<com.welvarel.io.managers.CameraDataManager> {
    private final CameraSettingsActivityComponent component;
  
    CameraDataManagerFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public com.welvarel.io.managers.CameraDataManager get() {  
      return Preconditions.checkNotNull(
          component.cameraDataManager(), "Cannot return null from a non-@Nullable component method");
    }

  }

}
