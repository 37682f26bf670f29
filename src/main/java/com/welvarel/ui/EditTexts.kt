package com.welvarel.ui

import android.widget.EditText

fun EditText.clearText() {
  editableText.clear()
}
