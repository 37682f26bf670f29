/*
 * Assembles a ManagerBundle from six injected providers. The constructor stores them, create only
 * forwards to the constructor, and newManagerBundle, which the interface override calls, builds a
 * new bundle on every call.
 */
package com.welvarel.io.managers;

import com.welvarel.analytics.AnalyticsClient;
import com.welvarel.app.AppEnvironment;
import com.welvarel.app.lifecycle.AppLifecycle;
import com.welvarel.io.api.ApiService;

public final class ManagerBundleFactory implements a.a.d_2 {
  private final javax.a.a_2<ApiService> apiProvider;

  private final javax.a.a_2<retrofit2.Retrofit> retrofitProvider;

  private final javax.a.a_2<AppEnvironment> appProvider;

  private final javax.a.a_2<AppLifecycle> appStateProvider;

  private final javax.a.a_2<CameraDataManager> configProvider;

  private final javax.a.a_2<AnalyticsClient> analyticsProvider;

  @Override
  public Object b() {
    return newManagerBundle();
  }

  /**
   * create and this constructor take the six providers in the same order; each null check is a
   * Java assert and runs only when assertions are enabled.
   */
  public ManagerBundleFactory(
      javax.a.a_2<ApiService> apiProvider,
      javax.a.a_2<retrofit2.Retrofit> retrofitProvider,
      javax.a.a_2<AppEnvironment> appProvider,
      javax.a.a_2<AppLifecycle> appStateProvider,
      javax.a.a_2<CameraDataManager> configProvider,
      javax.a.a_2<AnalyticsClient> analyticsProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Arguments reach the ManagerBundle constructor in field order. Five providers are called here,
   * so the bundle gets their current values; the Retrofit provider alone is passed whole through
   * a.a.c_2.b.
   */
  public ManagerBundle newManagerBundle() {
    return new ManagerBundle(
        apiProvider.b(),
        a.a.c_2.b(retrofitProvider),
        appProvider.b(),
        appStateProvider.b(),
        configProvider.b(),
        analyticsProvider.b());
  }

  public static a.a.d_2<ManagerBundle> create(
      javax.a.a_2<ApiService> apiProvider,
      javax.a.a_2<retrofit2.Retrofit> retrofitProvider,
      javax.a.a_2<AppEnvironment> appProvider,
      javax.a.a_2<AppLifecycle> appStateProvider,
      javax.a.a_2<CameraDataManager> configProvider,
      javax.a.a_2<AnalyticsClient> analyticsProvider) {
    return new ManagerBundleFactory(
        apiProvider, retrofitProvider, appProvider, appStateProvider, configProvider, analyticsProvider);
  }
}
