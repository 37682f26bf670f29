/*
 * Supplies a CameraSettingsPanel with its CameraSettingsPanelPresenter, taking all dependencies
 * from a parent CameraSettingsActivityComponent. Six provider classes each forward one parent
 * method: camera id, network state manager, activity host, camera data manager, CameraScriptPlayer
 * and toolbar controller. initialize feeds them to the panel presenter factory, wraps that factory
 * with a.a.c_2.a, and builds the panel's members injector over the result. inject then fills each
 * panel passed to it. The Builder must receive the parent before build() is called.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsActivityComponent;
import com.welvarel.io.cameras.CameraScriptPlayer;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCameraSettingsPanelComponent implements CameraSettingsPanelComponent {
  private Provider<String> stringProvider;
  private Provider<com.welvarel.network.NetworkStateManager> networkStateManagerProvider;
  /**
   * Set by UiActivityFactory from the parent's activityHost().
   */
  private Provider<com.welvarel.ui.activities.ActivityHost>
      uiActivityProvider;
  private Provider<com.welvarel.io.managers.CameraDataManager> cameraDataManagerProvider;
  private Provider<CameraScriptPlayer> cameraScriptPlayerProvider;
  private Provider<com.welvarel.ui.activities.ToolbarController> toolbarControllerProvider;
  private Provider<CameraSettingsPanelPresenter> presenterProvider;
  private MembersInjector<CameraSettingsPanel> membersInjector;

  /**
   * Called only from Builder.build once the parent is known to be set; the assert runs only with
   * assertions enabled.
   */
  private DaggerCameraSettingsPanelComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Provider fields come first because the presenter factory call reads their current values, and
   * any still unassigned would be passed as null. The members injector is last because it depends
   * on presenterProvider.
   */
  private void initialize(final Builder builder) {  
    this.stringProvider = new StringFactory(builder.component);
    this.networkStateManagerProvider = new NetworkStateManagerFactory(builder.component);
    this.uiActivityProvider = new UiActivityFactory(builder.component);
    this.cameraDataManagerProvider = new CameraDataManagerFactory(builder.component);
    this.cameraScriptPlayerProvider = new CameraScriptPlayerFactory(builder.component);
    this.toolbarControllerProvider = new ToolbarControllerFactory(builder.component);
    // With noOp() the presenter receives no field injection. Its six dependencies are the
    // providers that follow, passed by position to create.
    this.presenterProvider =
        a.a.c_2.a(CameraSettingsPanelPresenter_Factory.create(
            MembersInjectors.noOp(),
            stringProvider,
            networkStateManagerProvider,
            uiActivityProvider,
            cameraDataManagerProvider,
            cameraScriptPlayerProvider,
            toolbarControllerProvider));
    this.membersInjector = CameraSettingsPanel_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CameraSettingsPanel instance) {  
    // Every panel injected here goes through the one members injector created in initialize and
    // its single presenterProvider.
    membersInjector.injectMembers(instance);
  }

  public static final class Builder {

    /**
     * Null until component(...) is called; build() rejects it while null.
     */
    private CameraSettingsActivityComponent component;
  
    private Builder() {  
    }
  
    /**
     * Throws IllegalStateException naming the parent type if component(...) was skipped. Each call
     * otherwise creates a new, independent component.
     */
    public CameraSettingsPanelComponent build() {  
      if (component == null) {
        throw new IllegalStateException(CameraSettingsActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraSettingsPanelComponent(this);
    }
  
    /**
     * A null parent fails immediately with NullPointerException; a later call overwrites the
     * earlier value.
     */
    public Builder component(CameraSettingsActivityComponent component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Each provider class in this file stores the parent and asks it again on every get(), holding
   * nothing between calls. A null return is turned into a NullPointerException with the message
   * shown.
   */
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
   * Passes the parent's cameraScriptPlayer() through to the panel presenter.
   */
  private static class CameraScriptPlayerFactory implements Provider<CameraScriptPlayer> {
    private final CameraSettingsActivityComponent component;
  
    CameraScriptPlayerFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public CameraScriptPlayer get() {  
      return Preconditions.checkNotNull(
          component.cameraScriptPlayer(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Passes the parent's networkStateManager() through to the panel presenter.
   */
  private static class NetworkStateManagerFactory implements Provider<com.welvarel.network.NetworkStateManager> {
    private final CameraSettingsActivityComponent component;
  
    NetworkStateManagerFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public com.welvarel.network.NetworkStateManager get() {  
      return Preconditions.checkNotNull(
          component.networkStateManager(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * The component's only String binding is the parent's cameraId().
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

}
