package com.welvarel.controller.ui.fragments.camerasettings

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import javax.inject.Inject

/** The camera settings panel; its presenter comes from CameraSettingsPanelComponent. */
class CameraSettingsPanel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  /**
   * Set by CameraSettingsPanel_MembersInjector; reading it before injection throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var presenter: CameraSettingsPanelPresenter
}
