/*
 * Builds CameraManager objects from two injected providers. The interface override delegates to
 * newCameraManager, which makes a new manager on every call; the connection provider is called
 * directly, while the script-finder provider is passed whole to a.a.c_2.b. create only wraps the
 * constructor.
 */
package com.welvarel.io.managers;

import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.connection.CameraConnection;

public final class CameraManagerFactory implements a.a.d_2 {
  private final javax.a.a_2<CameraConnection> cameraConnectionProvider;

  private final javax.a.a_2<CameraScriptFinder> cameraScriptFinderProvider;

  @Override
  public Object b() {
    return newCameraManager();
  }

  public CameraManagerFactory(
      javax.a.a_2<CameraConnection> cameraConnectionProvider,
      javax.a.a_2<CameraScriptFinder> cameraScriptFinderProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider is stored as is.
    assert cameraConnectionProvider != null;
    this.cameraConnectionProvider = cameraConnectionProvider;
    assert cameraScriptFinderProvider != null;
    this.cameraScriptFinderProvider = cameraScriptFinderProvider;
  }

  public CameraManager newCameraManager() {
    return new CameraManager(
        cameraConnectionProvider.b(), a.a.c_2.b(cameraScriptFinderProvider));
  }

  public static a.a.d_2<CameraManager> create(
      javax.a.a_2<CameraConnection> cameraConnectionProvider,
      javax.a.a_2<CameraScriptFinder> cameraScriptFinderProvider) {
    return new CameraManagerFactory(cameraConnectionProvider, cameraScriptFinderProvider);
  }
}
