package com.welvarel.controller.ui.fragments.camerasettings

import android.support.v4.app.Fragment
import javax.inject.Inject

/** The camera's service settings; its presenter comes from CameraSettingsServiceComponent. */
class CameraSettingsServiceFragment : Fragment() {

  /**
   * Set by CameraSettingsServiceFragment_MembersInjector; unset until the component's inject runs.
   */
  @Inject
  lateinit var presenter: CameraSettingsServicePresenter
}
