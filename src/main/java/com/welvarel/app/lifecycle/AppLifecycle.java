package com.welvarel.app.lifecycle;

import android.app.Application;

/**
 * The running application, as handed to the app-wide managers.
 */
public final class AppLifecycle {
  private final Application application;

  public AppLifecycle(Application application) {
    this.application = application;
  }
}
