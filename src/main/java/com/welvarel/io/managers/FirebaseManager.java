package com.welvarel.io.managers;

import com.welvarel.firebase.FirebaseCameraRepository;

/**
 * The user's data in Firebase.
 */
public final class FirebaseManager {
  private final FirebaseCameraRepository firebase;

  public FirebaseManager(FirebaseCameraRepository firebase) {
    this.firebase = firebase;
  }
}
