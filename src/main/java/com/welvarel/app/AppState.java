package com.welvarel.app;

import android.app.Application;

/**
 * The running application, as handed to the screens.
 */
public final class AppState {
  private final Application application;

  public AppState(Application application) {
    this.application = application;
  }
}
