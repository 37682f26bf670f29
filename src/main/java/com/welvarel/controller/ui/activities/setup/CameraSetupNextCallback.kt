package com.welvarel.controller.ui.activities.setup

/** Moves the setup on to its next step: next() once connected, next(code) with 0 when a step is skipped. */
interface CameraSetupNextCallback {
  fun next()
  /**
   * The setup activity treats every code the same as next().
   */
  fun next(code: Int)
}
