/*
 * Injects one field. Each injectMembers call asks the provider for a presenter and stores it, so
 * whether fragments share one presenter depends on that provider.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the presenter into CameraSettingsControllerFragment's injected field.
 */
public final class CameraSettingsControllerFragment_MembersInjector implements MembersInjector<CameraSettingsControllerFragment> {
  private final Provider<CameraSettingsControllerPresenter> presenterProvider;

  public CameraSettingsControllerFragment_MembersInjector(Provider<CameraSettingsControllerPresenter> presenterProvider) {
    // The null check is an assert, so with assertions off a null provider only fails later, in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraSettingsControllerFragment> create(Provider<CameraSettingsControllerPresenter> presenterProvider) {
    return new CameraSettingsControllerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CameraSettingsControllerFragment instance) {
    // A null fragment fails here with a message, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
