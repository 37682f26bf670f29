package com.welvarel.controller.ui.activities.setup

import com.welvarel.data.DiscoveredCamera

/** Tells the setup steps which camera is being set up. */
interface CameraIdCallbacks {
  /**
   * Never null; the setup activity returns the saved copy when one exists.
   */
  fun camera(): DiscoveredCamera
}
