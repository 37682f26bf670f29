package com.welvarel.ui.views

import android.widget.EditText

/** One line of text, so the keyboard's action key sends an editor action instead of a new line. */
fun EditText.setUpTextInput() {
  setSingleLine()
}
