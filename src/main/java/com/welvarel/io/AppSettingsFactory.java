package com.welvarel.io;

import com.welvarel.app.AppSettings;
import com.welvarel.io.NetworkModule.NetworkConfig;

/**
 * A factory for creating instances of {@link NetworkConfig}.
 */
public final class AppSettingsFactory implements a.a.d_2 {
  /**
   * Despite the class name, this produces a NetworkConfig; AppSettings is only its input.
   */
  public static a.a.d_2<NetworkConfig> create(
      NetworkModule networkModule,
      javax.a.a_2<AppSettings> envProvider) {
    return new AppSettingsFactory(networkModule, envProvider);
  }

  private final NetworkModule networkModule;
  private final javax.a.a_2<AppSettings> envProvider;

  /**
   * The module and the provider are asserted non-null only under enabled assertions.
   */
  public AppSettingsFactory(
      NetworkModule networkModule,
      javax.a.a_2<AppSettings> envProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert envProvider != null;
    this.envProvider = envProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  /**
   * Fetches the AppSettings on every call and converts them through provideNetworkConfig.
   */
  public NetworkConfig get() {
    return a.a.g.a(
        networkModule.provideNetworkConfig(envProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
