/*
 * Wires a CameraSettingsControllerFragment to a CameraSettingsControllerPresenter, using objects
 * taken from a parent CameraSettingsActivityComponent. The Builder holds that parent, and build()
 * refuses to continue without it. The constructor then runs initialize once, creating one provider
 * per dependency; each provider asks the parent again on every get(). Those providers feed the
 * presenter factory, whose result is wrapped by a.a.c_2.a, and the members injector built from
 * that wrapper is what inject uses.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsActivityComponent;
import com.welvarel.io.managers.OwlrServiceManager;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCameraSettingsControllerComponent implements CameraSettingsControllerComponent {
  private Provider<String> stringProvider;
  private Provider<com.welvarel.io.managers.CameraDataManager> cameraDataManagerProvider;
  private Provider<com.welvarel.ui.activities.ToolbarController> toolbarControllerProvider;
  private Provider<OwlrServiceManager> owlrServiceManagerProvider;
  private Provider<CameraSettingsControllerPresenter> presenterProvider;
  private MembersInjector<CameraSettingsControllerFragment> membersInjector;

  /**
   * Only reached from Builder.build, which has already rejected a missing parent; the assert
   * itself runs only when the JVM has assertions enabled.
   */
  private DaggerCameraSettingsControllerComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: each provider field is read at the moment it is passed to the presenter
   * factory. A provider assigned below that call would be passed as null. The members injector
   * comes last because it takes presenterProvider.
   */
  private void initialize(final Builder builder) {  
    this.stringProvider = new StringFactory(builder.component);
    this.cameraDataManagerProvider = new CameraDataManagerFactory(builder.component);
    this.toolbarControllerProvider = new ToolbarControllerFactory(builder.component);
    this.owlrServiceManagerProvider = new OwlrServiceManagerFactory(builder.component);
    // MembersInjectors.noOp() gives the presenter no field injection after construction, so its
    // dependencies arrive only through the providers listed after it, matched by position.
    this.presenterProvider =
        a.a.c_2.a(CameraSettingsControllerPresenter_Factory.create(
            MembersInjectors.noOp(),
            stringProvider,
            cameraDataManagerProvider,
            toolbarControllerProvider,
            owlrServiceManagerProvider));
    this.membersInjector = CameraSettingsControllerFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CameraSettingsControllerFragment instance) {  
    // Every call, for any fragment instance, goes through the single members injector and
    // presenterProvider built in initialize.
    membersInjector.injectMembers(instance);
  }

  public static final class Builder {

    private CameraSettingsActivityComponent component;
  
    private Builder() {  
    }
  
    /**
     * Throws IllegalStateException naming the parent type when component(...) was never called.
     * Otherwise each call creates a new, independent component with its own providers.
     */
    public CameraSettingsControllerComponent build() {  
      if (component == null) {
        throw new IllegalStateException(CameraSettingsActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraSettingsControllerComponent(this);
    }
  
    /**
     * A null argument fails here with NullPointerException rather than later in build. Calling it
     * again replaces the earlier parent.
     */
    public Builder component(CameraSettingsActivityComponent component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Like every provider class in this file, it keeps the parent and calls it again on each get(),
   * with no caching of its own. A null result throws NullPointerException carrying the message
   * shown.
   */
  private static class OwlrServiceManagerFactory implements Provider<OwlrServiceManager> {
    private final CameraSettingsActivityComponent component;
  
    OwlrServiceManagerFactory(CameraSettingsActivityComponent component) {  
      this.component = component;
    }
  
    @Override
    public OwlrServiceManager get() {  
      return Preconditions.checkNotNull(
          component.owlrServiceManager(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * The String binding is the parent's cameraId(), so the presenter's String argument is that id.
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
