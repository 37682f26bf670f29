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
   * secureInterceptorProvider carries the LoggingInterceptor, so read it by type, not by name.
   */
  public static a.a.d_2<OkHttpClient> create(
      NetworkModule networkModule,
      javax.a.a_2<AuthInterceptor> interceptorProvider,
      javax.a.a_2<LoggingInterceptor> secureInterceptorProvider,
      javax.a.a_2<NetworkConfig> configProvider) {
    return new SecureClientFactory(networkModule, interceptorProvider, secureInterceptorProvider, configProvider);
  }

  private final NetworkModule networkModule;
  private final javax.a.a_2<AuthInterceptor> interceptorProvider;
  private final javax.a.a_2<LoggingInterceptor> secureInterceptorProvider;
  private final javax.a.a_2<NetworkConfig> configProvider;

  /**
   * Four arguments stored in order, each asserted only when assertions are enabled.
   */
  public SecureClientFactory(
      NetworkModule networkModule,
      javax.a.a_2<AuthInterceptor> interceptorProvider,
      javax.a.a_2<LoggingInterceptor> secureInterceptorProvider,
      javax.a.a_2<NetworkConfig> configProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert secureInterceptorProvider != null;
    this.secureInterceptorProvider = secureInterceptorProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  /**
   * Passes the auth interceptor, the logging interceptor and the config to provideSecureClient in
   * this order, all resolved fresh on each call.
   */
  public OkHttpClient get() {
    return a.a.g.a(
        networkModule.provideSecureClient(interceptorProvider.b(),
        secureInterceptorProvider.b(),
        configProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
