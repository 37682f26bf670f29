package com.welvarel;

import com.welvarel.injection.AppComponent;

/**
 * The app-wide access point to the object graph: getInstance() (Java callers) and component()
 * (Kotlin callers) return the same component, which the Application hands over with set().
 */
public final class OwlrRxBus {
  /**
   * Null until set() is called; the Application sets it in onCreate before injecting itself.
   */
  private static AppComponent component;

  private OwlrRxBus() {
  }

  public static void set(AppComponent appComponent) {
    component = appComponent;
  }

  public static AppComponent getInstance() {
    return component;
  }

  public static AppComponent component() {
    return component;
  }
}
