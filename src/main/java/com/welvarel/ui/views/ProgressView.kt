package com.welvarel.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

class ProgressView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {

  fun show() {
    visibility = View.VISIBLE
  }

  fun hide() {
    visibility = View.GONE
  }
}
