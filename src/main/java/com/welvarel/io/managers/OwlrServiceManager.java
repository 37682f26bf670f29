package com.welvarel.io.managers;

/**
 * The app's services (cameras, Firebase, push) for the camera settings screens.
 */
public final class OwlrServiceManager {
  private final CameraManager cameraManager;
  private final FirebaseManager firebaseManager;
  private final PushManager pushManager;

  public OwlrServiceManager(CameraManager cameraManager, FirebaseManager firebaseManager,
      PushManager pushManager) {
    this.cameraManager = cameraManager;
    this.firebaseManager = firebaseManager;
    this.pushManager = pushManager;
  }
}
