package com.welvarel.app;

import android.app.Application;

/**
 * The application whose object graph is built (the app's appState field).
 */
public final class AppComponentFactory {
  private final Application application;

  public AppComponentFactory(Application application) {
    this.application = application;
  }
}
