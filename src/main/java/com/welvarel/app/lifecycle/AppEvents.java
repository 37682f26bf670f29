/*
 * Broadcasts credential changes through one static PublishSubject. credentialsChanged() emits
 * TRUE, and subscribers of credentialsChanges() see only events sent after they subscribe.
 */
package com.welvarel.app.lifecycle;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * App-wide events.
 */
public final class AppEvents {
  private static final PublishSubject<Object> CREDENTIALS_CHANGED = PublishSubject.create();

  private AppEvents() {
  }

  public static void credentialsChanged() {
    CREDENTIALS_CHANGED.onNext(Boolean.TRUE);
  }

  public static Observable<Object> credentialsChanges() {
    return CREDENTIALS_CHANGED;
  }
}
