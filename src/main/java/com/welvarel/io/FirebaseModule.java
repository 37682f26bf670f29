/*
 * Holds no state and builds Firebase-backed objects: provideFirebase makes a
 * FirebaseCameraRepository from an Application and an AuthManager. provideDataManager wraps such a
 * repository in a FirebaseCameraConfigSource exposed as a DataManager.
 */
package com.welvarel.io;

import android.app.Application;

import com.welvarel.firebase.FirebaseCameraConfigSource;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.managers.AuthManager;
import com.welvarel.io.managers.DataManager;

/**
 * Provides Firebase-backed dependencies.
 */
public final class FirebaseModule {

  public final FirebaseCameraRepository provideFirebase(Application application,
      AuthManager userDataManager) {
    kotlin.c.b.j.b(application, "application");
    kotlin.c.b.j.b(userDataManager, "userDataManager");
    return new FirebaseCameraRepository(application, userDataManager);
  }

  /**
   * Callers see only the DataManager type, never the concrete config source.
   */
  public final DataManager provideDataManager(FirebaseCameraRepository firebase) {
    kotlin.c.b.j.b(firebase, "firebase");
    return new FirebaseCameraConfigSource(firebase);
  }

}
