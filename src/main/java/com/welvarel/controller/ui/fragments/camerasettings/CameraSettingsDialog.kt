package com.welvarel.controller.ui.fragments.camerasettings

import android.content.Context
import android.support.v7.app.AppCompatDialog
import javax.inject.Inject

/** The camera settings dialog; its presenter comes from CameraSettingsDialogComponent. */
class CameraSettingsDialog(context: Context) : AppCompatDialog(context) {

  /**
   * Set by CameraSettingsDialog_MembersInjector; reading it before injection throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var presenter: CameraSettingsDialogPresenter
}
