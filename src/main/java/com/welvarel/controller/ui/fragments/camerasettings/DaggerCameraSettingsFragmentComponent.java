/*
 * Supplies a CameraSettingsFragment with its CameraSettingsPresenter, drawing every dependency
 * from a parent CameraSettingsActivityComponent. Six forwarding providers cover the camera id,
 * network state manager, activity host, camera data manager, CameraScriptPlayer and toolbar
 * controller. initialize chains them into the presenter factory and wraps it with a.a.c_2.a. The
 * fragment's members injector is then built over that wrapper, and inject delegates to it. The
 * parent must be given to the Builder first, or build() throws.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsActivityComponent;
import com.welvarel.io.cameras.CameraScriptPlayer;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCameraSettingsFragmentComponent implements CameraSettingsFragmentComponent {
  private Provider<String> stringProvider;
  private Provider<com.welvarel.network.NetworkStateManager> networkStateManagerProvider;
  /**
   * Filled from the parent's activityHost() by UiActivityFactory.
   */
  private Provider<com.welvarel.ui.activities.ActivityHost>
      uiActivityProvider;
  private Provider<com.welvarel.io.managers.CameraDataManager> cameraDataManagerProvider;
  private Provider<CameraScriptPlayer> cameraScriptPlayerProvider;
  private Provider<com.welvarel.ui.activities.ToolbarController> toolbarControllerProvider;
  private Provider<CameraSettingsPresenter> presenterProvider;
  private MembersInjector<CameraSettingsFragment> membersInjector;

  /**
   * Only Builder.build calls this, after confirming the parent is set. The assert is active only
   * when assertions are enabled.
   */
  private DaggerCameraSettingsFragmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The six provider fields are assigned first because their values are read when passed to
   * CameraSettingsPresenter_Factory.create; reversing that order would pass nulls. membersInjector
   * follows last, since it needs presenterProvider.
   */
  private void initialize(final Builder builder) {  
    this.stringProvider = new StringFactory(builder.component);
    this.networkStateManagerProvider = new NetworkStateManagerFactory(builder.component);
    this.uiActivityProvider = new UiActivityFactory(builder.component);
    this.cameraDataManagerProvider = new CameraDataManagerFactory(builder.component);
    this.cameraScriptPlayerProvider = new CameraScriptPlayerFactory(builder.component);
    this.toolbarControllerProvider = new ToolbarControllerFactory(builder.component);
    // noOp() means no field injection is done on the presenter, and the six providers after it are
    // matched to create's parameters by position.
    this.presenterProvider =
        a.a.c_2.a(CameraSettingsPresenter_Factory.create(
            MembersInjectors.noOp(),
            stringProvider,
            networkStateManagerProvider,
            uiActivityProvider,
            cameraDataManagerProvider,
            cameraScriptPlayerProvider,
            toolbarControllerProvider));
    this.membersInjector = CameraSettingsFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CameraSettingsFragment fragment) {  
    // Always goes through the same members injector set in initialize, so every fragment injected
    // by this component uses one shared presenterProvider.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {

    /**
     * Parent component; remains null until component(...) sets it.
     */
    private CameraSettingsActivityComponent component;
  
    private Builder() {  
    }
  
    /**
     * Throws IllegalStateException, naming the parent type, when no parent was set. Each call
     * otherwise yields a fresh component with new providers.
     */
    public CameraSettingsFragmentComponent build() {  
      if (component == null) {
        throw new IllegalStateException(CameraSettingsActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraSettingsFragmentComponent(this);
    }
  
    /**
     * Null is rejected immediately with NullPointerException; calling again replaces the stored
     * parent.
     */
    public Builder component(CameraSettingsActivityComponent component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Each provider class below holds the parent and calls it again on every get(), keeping nothing
   * between calls. A null return becomes a NullPointerException carrying the given message.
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
   * Forwards the parent's cameraScriptPlayer(), which the presenter receives as its fifth
   * provider.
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
   * Forwards the parent's networkStateManager() to the presenter.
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
   * The String this component binds is the parent's cameraId().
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
