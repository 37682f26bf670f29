/*
 * Assembles the main OkHttpClient from five inputs: a Cache, two Interceptors, RequestSettings and
 * a NetworkConfig. get() calls b() on each supplier in declaration order (cache, logging, auth,
 * settings, config) and passes the results to NetworkModule.provideOkHttpClient in that same
 * order. Nothing is cached here, so each call repeats all five lookups and the module call.
 */
package com.welvarel.io;

import com.welvarel.io.e.RequestSettings;
import com.welvarel.io.NetworkModule.NetworkConfig;
import okhttp3.OkHttpClient;

/**
 * A factory for creating instances of {@link OkHttpClient}.
 */
public final class OkHttpClientFactory implements a.a.d_2 {
  public static a.a.d_2<OkHttpClient> create(
      NetworkModule networkModule,
      javax.a.a_2<okhttp3.Cache> cacheProvider,
      javax.a.a_2<okhttp3.Interceptor> loggingProvider,
      javax.a.a_2<okhttp3.Interceptor> authProvider,
      javax.a.a_2<RequestSettings> settingsProvider,
      javax.a.a_2<NetworkConfig> configProvider) {
    return new OkHttpClientFactory(networkModule, cacheProvider, loggingProvider, authProvider, settingsProvider, configProvider);
  }

  private final NetworkModule networkModule;
  private final javax.a.a_2<okhttp3.Cache> cacheProvider;
  /**
   * loggingProvider and authProvider share the type javax.a.a_2<okhttp3.Interceptor>, so the
   * compiler cannot catch them being swapped. create and the constructor take logging before auth,
   * and get() passes them to provideOkHttpClient in that order.
   */
  private final javax.a.a_2<okhttp3.Interceptor> loggingProvider;
  private final javax.a.a_2<okhttp3.Interceptor> authProvider;
  private final javax.a.a_2<RequestSettings> settingsProvider;
  private final javax.a.a_2<NetworkConfig> configProvider;

  public OkHttpClientFactory(
      NetworkModule networkModule,
      javax.a.a_2<okhttp3.Cache> cacheProvider,
      javax.a.a_2<okhttp3.Interceptor> loggingProvider,
      javax.a.a_2<okhttp3.Interceptor> authProvider,
      javax.a.a_2<RequestSettings> settingsProvider,
      javax.a.a_2<NetworkConfig> configProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert loggingProvider != null;
    this.loggingProvider = loggingProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  /**
   * Arguments are evaluated before the call, so an exception from any b() call propagates before
   * provideOkHttpClient is reached.
   */
  public OkHttpClient get() {
    return a.a.g.a(
        networkModule.provideOkHttpClient(cacheProvider.b(),
        loggingProvider.b(),
        authProvider.b(),
        settingsProvider.b(),
        configProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
