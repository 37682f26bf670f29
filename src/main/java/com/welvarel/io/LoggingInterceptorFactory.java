/*
 * Returns the logging okhttp3.Interceptor from NetworkModule.provideLoggingInterceptor, which
 * takes no arguments. The factory therefore holds only the module, and every get() or b() call
 * goes straight to that method.
 */
package com.welvarel.io;

/**
 * A factory for creating instances of {@link okhttp3.Interceptor}.
 */
public final class LoggingInterceptorFactory implements a.a.d_2 {
  public static a.a.d_2<okhttp3.Interceptor> create(NetworkModule networkModule) {
    return new LoggingInterceptorFactory(networkModule);
  }

  private final NetworkModule networkModule;

  public LoggingInterceptorFactory(NetworkModule networkModule) {
    assert networkModule != null;
    this.networkModule = networkModule;
  }

  @Override 
  public Object b() {  
    return get();
  }

  public okhttp3.Interceptor get() {
    return a.a.g.a(
        networkModule.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
