/*
 * Makes a new FirebaseManager on each call to newManager or the interface override that delegates
 * to it, passing the value the repository provider returns at that moment; create only wraps the
 * constructor.
 */
package com.welvarel.io.managers;

import com.welvarel.firebase.FirebaseCameraRepository;

public final class FirebaseManagerFactory implements a.a.d_2 {
  private final javax.a.a_2<FirebaseCameraRepository> firebaseProvider;

  @Override
  public Object b() {
    return newManager();
  }

  public FirebaseManagerFactory(javax.a.a_2<FirebaseCameraRepository> firebaseProvider) {
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
  }

  public FirebaseManager newManager() {
    return new FirebaseManager(firebaseProvider.b());
  }

  public static a.a.d_2<FirebaseManager> create(
      javax.a.a_2<FirebaseCameraRepository> firebaseProvider) {
    return new FirebaseManagerFactory(firebaseProvider);
  }
}
