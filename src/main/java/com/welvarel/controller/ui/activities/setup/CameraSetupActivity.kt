package com.welvarel.controller.ui.activities.setup

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.welvarel.OwlrRxBus
import com.welvarel.controller.dlink.R
import com.welvarel.controller.ui.activities.MainActivity.Companion.EXTRA_CAMERA
import com.welvarel.controller.ui.fragments.camerasetup.CameraConnectedDelegate
import com.welvarel.controller.ui.fragments.camerasetup.ExternalHostFragment
import com.welvarel.controller.ui.fragments.camerasetup.VideoPreviewFragment
import com.welvarel.data.DiscoveredCamera
import com.welvarel.ui.activities.ToolbarController

/**
 * Sets up the camera it is opened with (as JSON in EXTRA_CAMERA): the external host step, then the
 * stream preview. Its setTitle(int) is the steps' ToolbarController.
 */
class CameraSetupActivity : AppCompatActivity(),
    CameraIdCallbacks, CameraSetupNextCallback, ToolbarController, CameraConnectedDelegate {

  /**
   * Set in onCreate from the intent; camera() falls back to it.
   */
  private lateinit var openedCamera: DiscoveredCamera

  override fun onCreate(savedInstanceState: Bundle?) {
    // The steps take constructor arguments, so they are always built here and never restored.
    super.onCreate(null)
    setContentView(R.layout.activity_setup)

    val component = OwlrRxBus.component()
    // A missing extra or JSON null throws here, before any step is shown.
    openedCamera = component.moshi().adapter(DiscoveredCamera::class.java)
        .fromJson(intent.getStringExtra(EXTRA_CAMERA)!!)!!

    show(ExternalHostFragment(component.cameraDataManager(), this, this, this))
  }

  /** The saved copy once a step has connected (and so saved) the camera, else the opened one. */
  override fun camera(): DiscoveredCamera =
      OwlrRxBus.component().cameraRepository().find(openedCamera.cameraId) ?: openedCamera

  override fun next() {
    showPreview()
  }

  /**
   * Every code leads to the preview, the same as next().
   */
  override fun next(code: Int) {
    showPreview()
  }

  override fun onAccessRequested() {
    finish()
  }

  private fun showPreview() {
    val component = OwlrRxBus.component()
    // A new preview is built on each call and replaces the current step.
    show(VideoPreviewFragment(component.cameraDataManager(), this, this, component.analyticsClient(), this))
  }

  private fun show(fragment: Fragment) {
    // replace() keeps one step in the container, and with no back stack, Back leaves the setup.
    supportFragmentManager.beginTransaction()
        .replace(R.id.setup_container, fragment)
        .commit()
  }
}
