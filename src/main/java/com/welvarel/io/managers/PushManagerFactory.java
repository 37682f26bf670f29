/*
 * Creates PushManager objects from a FirebaseCameraRepository provider and an AnalyticsClient
 * provider; the interface override delegates to newPushManager, and create only wraps the
 * constructor.
 */
package com.welvarel.io.managers;

import com.welvarel.analytics.AnalyticsClient;
import com.welvarel.firebase.FirebaseCameraRepository;

public final class PushManagerFactory implements a.a.d_2 {
  private final javax.a.a_2<FirebaseCameraRepository> firebaseProvider;

  private final javax.a.a_2<AnalyticsClient> analyticsProvider;

  @Override
  public Object b() {
    return newPushManager();
  }

  public PushManagerFactory(
      javax.a.a_2<FirebaseCameraRepository> firebaseProvider,
      javax.a.a_2<AnalyticsClient> analyticsProvider) {
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Both providers are called on every build, and the arguments keep the order the PushManager
   * constructor takes: repository first, analytics second.
   */
  public PushManager newPushManager() {
    return new PushManager(firebaseProvider.b(), analyticsProvider.b());
  }

  public static a.a.d_2<PushManager> create(
      javax.a.a_2<FirebaseCameraRepository> firebaseProvider,
      javax.a.a_2<AnalyticsClient> analyticsProvider) {
    return new PushManagerFactory(firebaseProvider, analyticsProvider);
  }
}
