package com.welvarel.controller.ui.fragments.camerasettings

import android.support.v4.app.Fragment
import javax.inject.Inject

/** The camera settings screen; its presenter comes from CameraSettingsFragmentComponent. */
class CameraSettingsFragment : Fragment() {

  /**
   * Set by CameraSettingsFragment_MembersInjector; unset until the component's inject runs.
   */
  @Inject
  lateinit var presenter: CameraSettingsPresenter
}
