/*
 * Supplies a DataManager by calling b() on firebaseProvider and giving the
 * FirebaseCameraRepository to FirebaseModule.provideDataManager, which wraps it in a new
 * FirebaseCameraConfigSource.
 */
package com.welvarel.io;

import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.managers.DataManager;

/**
 * A factory for creating instances of {@link DataManager}.
 */
public final class DataManagerFactory implements a.a.d_2 {
  public static a.a.d_2<DataManager> create(
      FirebaseModule module,
      javax.a.a_2<FirebaseCameraRepository> firebaseProvider) {
    return new DataManagerFactory(module, firebaseProvider);
  }

  private final FirebaseModule module;
  private final javax.a.a_2<FirebaseCameraRepository> firebaseProvider;

  public DataManagerFactory(
      FirebaseModule module,
      javax.a.a_2<FirebaseCameraRepository> firebaseProvider) {
    assert module != null;
    this.module = module;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  /**
   * provideDataManager constructs a new FirebaseCameraConfigSource each time, so two get() calls
   * never return the same DataManager object.
   */
  public DataManager get() {
    return a.a.g.a(
        module.provideDataManager(firebaseProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
