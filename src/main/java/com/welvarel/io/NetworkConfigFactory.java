/*
 * Turns AppSettings into a NetworkConfig: get() fetches the settings through b() on
 * appSettingsProvider and passes them to NetworkModule.provideNetworkConfig. The NetworkConfig
 * type produced here is the input taken by DefaultClientFactory, OkHttpClientFactory and
 * SecureClientFactory.
 */
package com.welvarel.io;

import com.welvarel.app.AppSettings;
import com.welvarel.io.NetworkModule.NetworkConfig;

/**
 * A factory for creating instances of {@link NetworkConfig}.
 */
public final class NetworkConfigFactory implements a.a.d_2 {
  /**
   * Produces a NetworkConfig; AppSettings is only its input.
   */
  public static a.a.d_2<NetworkConfig> create(
      NetworkModule networkModule,
      javax.a.a_2<AppSettings> appSettingsProvider) {
    return new NetworkConfigFactory(networkModule, appSettingsProvider);
  }

  private final NetworkModule networkModule;
  private final javax.a.a_2<AppSettings> appSettingsProvider;

  public NetworkConfigFactory(
      NetworkModule networkModule,
      javax.a.a_2<AppSettings> appSettingsProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  /**
   * No config is kept here, so each get() passes whatever settings appSettingsProvider currently
   * yields.
   */
  public NetworkConfig get() {
    return a.a.g.a(
        networkModule.provideNetworkConfig(appSettingsProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
