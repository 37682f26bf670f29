/*
 * Sets CameraSettingsFragment's presenter field from a stored provider each time injectMembers is
 * called on a fragment.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the presenter into CameraSettingsFragment's injected field.
 */
public final class CameraSettingsFragment_MembersInjector implements MembersInjector<CameraSettingsFragment> {
  private final Provider<CameraSettingsPresenter> presenterProvider;

  public CameraSettingsFragment_MembersInjector(Provider<CameraSettingsPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraSettingsFragment> create(Provider<CameraSettingsPresenter> presenterProvider) {
    return new CameraSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CameraSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per injection; whether the same presenter comes back depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
