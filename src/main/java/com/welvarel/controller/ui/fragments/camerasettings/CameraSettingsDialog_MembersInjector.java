/*
 * Fills a CameraSettingsDialog's presenter after the dialog exists. The provider is stored at
 * construction or through create, and injectMembers pulls a presenter from it.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the presenter into CameraSettingsDialog's injected field.
 */
public final class CameraSettingsDialog_MembersInjector implements MembersInjector<CameraSettingsDialog> {
  private final Provider<CameraSettingsDialogPresenter> presenterProvider;

  public CameraSettingsDialog_MembersInjector(Provider<CameraSettingsDialogPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraSettingsDialog> create(Provider<CameraSettingsDialogPresenter> presenterProvider) {
    return new CameraSettingsDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CameraSettingsDialog instance) {
    // Fails fast with a clear message on a null dialog.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so injecting the same dialog again may swap in a different
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
