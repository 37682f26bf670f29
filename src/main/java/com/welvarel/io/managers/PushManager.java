package com.welvarel.io.managers;

import com.welvarel.analytics.AnalyticsClient;
import com.welvarel.firebase.FirebaseCameraRepository;

/**
 * Push notifications of the user's cameras.
 */
public final class PushManager {
  private final FirebaseCameraRepository firebase;
  private final AnalyticsClient analytics;

  public PushManager(FirebaseCameraRepository firebase, AnalyticsClient analytics) {
    this.firebase = firebase;
    this.analytics = analytics;
  }
}
