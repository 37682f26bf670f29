/*
 * Builds an OkHttpClient from an auth interceptor, a logging interceptor and a NetworkConfig:
 * get() calls b() on those three suppliers, in that order, and passes the results to
 * NetworkModule.provideSecureClient. Unlike OkHttpClientFactory, it takes no Cache or
 * RequestSettings. Its two interceptor suppliers have distinct generic types, so swapping them at
 * construction fails to compile.
 */
package com.welvarel.io;

import com.welvarel.io.NetworkModule.NetworkConfig;
import com.welvarel.io.f.AuthInterceptor;
import com.welvarel.io.f.LoggingInterceptor;
import okhttp3.OkHttpClient;

/**
 * A factory for creating instances of {@link OkHttpClient}.
 */
public final class SecureClientFactory implements a.a.d_2 {
  /**
   * The interceptor types here are the concrete AuthInterceptor and LoggingInterceptor.
   */
  public static a.a.d_2<OkHttpClient> create(
      NetworkModule networkModule,
      javax.a.a_2<AuthInterceptor> authInterceptorProvider,
      javax.a.a_2<LoggingInterceptor> loggingInterceptorProvider,
      javax.a.a_2<NetworkConfig> configProvider) {
    return new SecureClientFactory(networkModule, authInterceptorProvider, loggingInterceptorProvider, configProvider);
  }

  private final NetworkModule networkModule;
  /**
   * Argument order differs from OkHttpClientFactory: here auth comes before logging, both in
   * create and in the call to provideSecureClient.
   */
  private final javax.a.a_2<AuthInterceptor> authInterceptorProvider;
  private final javax.a.a_2<LoggingInterceptor> loggingInterceptorProvider;
  private final javax.a.a_2<NetworkConfig> configProvider;

  public SecureClientFactory(
      NetworkModule networkModule,
      javax.a.a_2<AuthInterceptor> authInterceptorProvider,
      javax.a.a_2<LoggingInterceptor> loggingInterceptorProvider,
      javax.a.a_2<NetworkConfig> configProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert authInterceptorProvider != null;
    this.authInterceptorProvider = authInterceptorProvider;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  /**
   * Each call fetches all three inputs again before provideSecureClient runs, so an exception from
   * any b() call stops the build.
   */
  public OkHttpClient get() {
    return a.a.g.a(
        networkModule.provideSecureClient(authInterceptorProvider.b(),
        loggingInterceptorProvider.b(),
        configProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
