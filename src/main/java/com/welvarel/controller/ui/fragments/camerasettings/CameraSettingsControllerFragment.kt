package com.welvarel.controller.ui.fragments.camerasettings

import android.support.v4.app.Fragment
import javax.inject.Inject

/** The camera's controller settings; its presenter comes from CameraSettingsControllerComponent. */
class CameraSettingsControllerFragment : Fragment() {

  /**
   * It is lateinit, so reading it before injection throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var presenter: CameraSettingsControllerPresenter
}
