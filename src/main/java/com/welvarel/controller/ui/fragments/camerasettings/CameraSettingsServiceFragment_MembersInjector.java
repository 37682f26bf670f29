/*
 * Fills CameraSettingsServiceFragment's presenter from a provider stored when the injector is
 * created, either directly or through create.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the presenter into CameraSettingsServiceFragment's injected field.
 */
public final class CameraSettingsServiceFragment_MembersInjector implements MembersInjector<CameraSettingsServiceFragment> {
  private final Provider<CameraSettingsServicePresenter> presenterProvider;

  public CameraSettingsServiceFragment_MembersInjector(Provider<CameraSettingsServicePresenter> presenterProvider) {
    // Runs only with assertions enabled; otherwise a null provider is kept and fails at the first
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraSettingsServiceFragment> create(Provider<CameraSettingsServicePresenter> presenterProvider) {
    return new CameraSettingsServiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CameraSettingsServiceFragment instance) {
    // Rejects a null fragment before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked each time, so repeated injection may replace the presenter.
    instance.presenter = presenterProvider.get();
  }
}
