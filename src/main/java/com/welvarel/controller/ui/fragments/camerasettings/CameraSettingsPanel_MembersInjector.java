/*
 * Gives a CameraSettingsPanel its presenter. The provider is kept from construction and asked for
 * a presenter on each injectMembers call.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the presenter into CameraSettingsPanel's injected field.
 */
public final class CameraSettingsPanel_MembersInjector implements MembersInjector<CameraSettingsPanel> {
  private final Provider<CameraSettingsPanelPresenter> presenterProvider;

  public CameraSettingsPanel_MembersInjector(Provider<CameraSettingsPanelPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraSettingsPanel> create(Provider<CameraSettingsPanelPresenter> presenterProvider) {
    return new CameraSettingsPanel_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CameraSettingsPanel instance) {
    // A null panel throws NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter set earlier with the provider's current result.
    instance.presenter = presenterProvider.get();
  }
}
