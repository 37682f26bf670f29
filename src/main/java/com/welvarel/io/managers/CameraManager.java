package com.welvarel.io.managers;

import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.connection.CameraConnection;

import dagger.Lazy;

/**
 * A camera connection with the script finder, looked up when first needed.
 */
public final class CameraManager {
  private final CameraConnection connection;
  private final Lazy<CameraScriptFinder> scriptFinder;

  public CameraManager(CameraConnection connection, Lazy<CameraScriptFinder> scriptFinder) {
    this.connection = connection;
    this.scriptFinder = scriptFinder;
  }
}
