/*
 * Creates the FirebaseCameraRepository type that DataManagerFactory consumes. get() calls b() on
 * appProvider and then on userDataProvider, and passes the Application and AuthManager to
 * FirebaseModule.provideFirebase, which constructs a new repository on each call.
 */
package com.welvarel.io;

import android.app.Application;

import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.managers.AuthManager;

/**
 * A factory for creating instances of {@link FirebaseCameraRepository}.
 */
public final class FirebaseFactory implements a.a.d_2 {
  public static a.a.d_2<FirebaseCameraRepository> create(
      FirebaseModule module,
      javax.a.a_2<Application> appProvider,
      javax.a.a_2<AuthManager> userDataProvider) {
    return new FirebaseFactory(module, appProvider, userDataProvider);
  }

  private final FirebaseModule module;
  private final javax.a.a_2<Application> appProvider;
  /**
   * The field name says user data, but it yields an AuthManager, which provideFirebase receives as
   * its userDataManager parameter.
   */
  private final javax.a.a_2<AuthManager> userDataProvider;

  public FirebaseFactory(
      FirebaseModule module,
      javax.a.a_2<Application> appProvider,
      javax.a.a_2<AuthManager> userDataProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert userDataProvider != null;
    this.userDataProvider = userDataProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  public FirebaseCameraRepository get() {
    return a.a.g.a(
        module.provideFirebase(appProvider.b(),
        userDataProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
