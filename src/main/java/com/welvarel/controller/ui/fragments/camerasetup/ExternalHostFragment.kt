/*
 * Collects an external host, port and optional streaming port for a discovered camera, then
 * connects to it through the camera data manager. setUpListeners fills empty fields from each
 * camera that discoveredCameras emits, and wires the connect button, the port field's keyboard
 * action and the skip button. onConnectClicked calls validateInput, which marks field errors and
 * returns either null or an ExternalHostPort. On success it clears the fields, copies the camera
 * with the entered address, connects it and then moves the setup forward. unsubscribeAll cancels
 * the pending connect and the prefill subscription and empties the fields.
 */
package com.welvarel.controller.ui.fragments.camerasetup

import android.support.design.widget.TextInputLayout
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import butterknife.findView
import com.welvarel.InputValidator
import com.welvarel.PortComparator
import com.welvarel.controller.dlink.R
import com.welvarel.controller.ui.activities.setup.CameraIdCallbacks
import com.welvarel.controller.ui.activities.setup.CameraSetupNextCallback
import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.managers.CameraDataManager
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.clearText
import com.welvarel.ui.rx.editorActions
import com.welvarel.ui.views.setUpTextInput
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ExternalHostFragment constructor(
  cameraDataManager: CameraDataManager,
  cameraIdCallbacks: CameraIdCallbacks,
  private val cameraSetupNextCallback: CameraSetupNextCallback,
  private val toolbarController: ToolbarController
) : BaseCameraSetupFragment(cameraDataManager, cameraIdCallbacks) {

  internal val hostInputLayout: TextInputLayout by findView(R.id.camera_setup_ip_host_input_layout)
  internal val hostEditText: EditText by findView(R.id.camera_setup_ip_host_edit_text)
  internal val portInputLayout: TextInputLayout by findView(R.id.camera_setup_port_input_layout)
  internal val streamPortInputLayout: TextInputLayout by findView(R.id.camera_setup_streaming_port_input_layout)
  internal val portEditText: EditText by findView(R.id.camera_setup_port_edit_text)
  internal val streamPortEditText: EditText by findView(R.id.camera_setup_streaming_port_edit_text)
  internal val remoteSkipButton: Button by findView(R.id.camera_setup_address_remote_skip_button)
  internal val connectButton: Button by findView(R.id.camera_setup_address_button)

  override val layoutId = R.layout.fragment_external_host

  /**
   * Holds the prefill subscription from setUpListeners; clear() unsubscribes it but leaves the
   * composite usable, so listeners can be set up again later.
   */
  @Transient
  private val subscriptions = CompositeSubscription()
  /**
   * The connect attempt in progress, if any; each click cancels the previous one before replacing
   * it.
   */
  @Transient
  private var subscription: Subscription? = null

  override fun setUpListeners() {

    toolbarController.setTitle(R.string.camera_setup_address_remote_title)

    hostEditText.setUpTextInput()
    portEditText.setUpTextInput()
    streamPortEditText.setUpTextInput()

    // A keyboard action on the port field starts the connection
    portEditText.editorActions { true }
        .subscribe {
          onConnectClicked(connectButton)
        }

    remoteSkipButton.setOnClickListener {
      // Skips validation and connecting and goes straight to the next setup step.
      cameraSetupNextCallback.next(0)
    }

    connectButton.setOnClickListener { onConnectClicked(connectButton) }

    // For each camera emitted, fills in its external address, port and media port; the source runs
    // on the io scheduler and views are touched on the main thread.
    val discoveredCamerasSub = discoveredCameras()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { camera: DiscoveredCamera ->
          val hostEntry = hostEditText.editableText
          val port = portEditText.editableText
          val streamPort = streamPortEditText.editableText

          // The stream port field is shown and enabled only when PortComparator reports a match
          // for the camera's port and media port; validateInput reads and checks the stream port
          // only while the field is enabled, else the media port follows the port.
          if (PortComparator.matches(camera.port, camera.portMedia, false)) {
            streamPortInputLayout.visibility = View.VISIBLE
            streamPortEditText.isEnabled = true
          }

          // Only empty fields are filled, so text the user has typed is kept when another camera
          // arrives.
          if (TextUtils.isEmpty(hostEntry.toString())) {
            hostEditText.setText(camera.ipAddressExternal)
          }

          if (TextUtils.isEmpty(port.toString())) {
            portEditText.setText(camera.port)
          }

          if (TextUtils.isEmpty(streamPort.toString())) {
            streamPortEditText.setText(camera.portMedia)
          }
        }

    subscriptions.add(discoveredCamerasSub)
  }

  override fun unsubscribeAll() {
    subscription?.unsubscribe()
    subscriptions.clear()
    // Clearing the fields means the screen starts empty on return until prefill runs again.
    resetInputs()
  }

  private fun resetInputs() {
    hostEditText.clearText()
    portEditText.clearText()
    streamPortEditText.clearText()
  }

  fun onConnectClicked(button: View) {
    subscription?.unsubscribe()

    val valid = validateInput()

    if (valid != null) {

      // valid already holds the strings read from the fields, so clearing them here does not
      // change the address that is sent.
      resetInputs()

      // The button stays disabled until the connect chain ends, on success or error or when it is
      // cancelled.
      button.isEnabled = false

      // Every camera emitted by discoveredCameras is copied with the entered address and connected
      // in turn; with port "8080" and a null streamPort, portMedia also becomes "8080".
      subscription = discoveredCameras()
          .flatMap { dc ->
            val cloneWithAddress: DiscoveredCamera = dc.copy(
                ipAddressExternal = valid.host,
                port = valid.port,
                portMedia = valid.streamPort ?: valid.port)
            cameraDataManager.connect(cloneWithAddress)
          }
          .toCompletable()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnUnsubscribe { button.isEnabled = true }
          .subscribe({
            Timber.d("Script Player finished")
            cameraSetupNextCallback.next()
          }, { error -> Timber.e(error) })
    }

  }

  /**
   * A null streamPort means the media port follows the main port.
   */
  private data class ExternalHostPort(val host: String, val port: String, val streamPort: String?)

  /**
   * Clears old errors first, then runs every check so that all bad fields are flagged at once;
   * returns null if any check failed.
   */
  private fun validateInput(): ExternalHostPort? {

    portInputLayout.error = null
    hostInputLayout.error = null
    streamPortInputLayout.error = null

    val host = hostEditText.editableText.toString()
    val port = portEditText.editableText.toString()
    val streamPort = streamPortEditText.editableText.let {
      val string = it.toString()
      // A disabled or empty stream port becomes null: the connect step then uses the main port.
      if (!streamPortEditText.isEnabled || TextUtils.isEmpty(string)) null else string
    }

    var error = false

    if (!InputValidator.isValidHost(host)) {
      hostInputLayout.error = "Please enter a valid host address."
      error = true
    }

    if (!InputValidator.isValidPort(port)) {
      portInputLayout.error = "Please enter a port between 0 - 65535"
      error = true
    }

    /**
     * A disabled stream port field is not checked, since validateInput has already turned its
     * value into null.
     */
    if (streamPortEditText.isEnabled) {

      if (!InputValidator.isValidPort(streamPort)) {

        streamPortInputLayout.error = "Please enter a port between 0 - 65535"
        error = true
      }
    }

    if (error) return null
    else return ExternalHostPort(host, port, streamPort)
  }

}
