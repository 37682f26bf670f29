/*
 * Makes an OkHttpClient from a NetworkConfig alone: get() obtains the config through b() on
 * configProvider and passes it to NetworkModule.provideDefaultClient. It takes no cache or
 * interceptor inputs, unlike OkHttpClientFactory and SecureClientFactory, which build clients of
 * the same type from more parts.
 */
package com.welvarel.io;

import com.welvarel.io.NetworkModule.NetworkConfig;
import okhttp3.OkHttpClient;

/**
 * A factory for creating instances of {@link OkHttpClient}.
 */
public final class DefaultClientFactory implements a.a.d_2 {
  public static a.a.d_2<OkHttpClient> create(
      NetworkModule networkModule,
      javax.a.a_2<NetworkConfig> configProvider) {
    return new DefaultClientFactory(networkModule, configProvider);
  }

  private final NetworkModule networkModule;
  private final javax.a.a_2<NetworkConfig> configProvider;

  public DefaultClientFactory(
      NetworkModule networkModule,
      javax.a.a_2<NetworkConfig> configProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  /**
   * The config is fetched anew on every call.
   */
  public OkHttpClient get() {
    return a.a.g.a(
        networkModule.provideDefaultClient(configProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
