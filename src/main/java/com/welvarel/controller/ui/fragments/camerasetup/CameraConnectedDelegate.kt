/*
 * Declares one callback, onAccessRequested, with no arguments or result.
 */
package com.welvarel.controller.ui.fragments.camerasetup

interface CameraConnectedDelegate {
  fun onAccessRequested()
}
