package com.welvarel.ui.activities

import android.support.annotation.StringRes

/** Sets the screen's title; an Activity's own setTitle(int) fulfils it. */
interface ToolbarController {
  fun setTitle(@StringRes titleId: Int)
}
