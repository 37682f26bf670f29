package com.welvarel.ui

import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import android.view.View

object Dialogs {

  /** Shows a message dialog with one button over the given view's window; no view, no dialog. */
  @JvmStatic
  fun show(view: View?, @StringRes titleRes: Int, @StringRes messageRes: Int, @StringRes buttonRes: Int) {
    if (view == null) return
    AlertDialog.Builder(view.context)
        .setTitle(titleRes)
        .setMessage(messageRes)
        .setPositiveButton(buttonRes, null)
        .show()
  }
}
