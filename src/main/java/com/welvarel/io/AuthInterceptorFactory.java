/*
 * Produces an okhttp3.Interceptor by calling b() on the held map supplier and passing the
 * resulting service-definition map to NetworkModule.provideAuthInterceptor. The factory keeps no
 * result, so each get() or b() call asks the module again.
 */
package com.welvarel.io;

import java.util.Map;

import com.welvarel.io.e.ServiceDefinition;

/**
 * A factory for creating instances of {@link okhttp3.Interceptor}.
 */
public final class AuthInterceptorFactory implements a.a.d_2 {
  public static a.a.d_2<okhttp3.Interceptor> create(
      NetworkModule networkModule,
      javax.a.a_2<Map<String, ServiceDefinition>> definitionsProvider) {
    return new AuthInterceptorFactory(networkModule, definitionsProvider);
  }

  private final NetworkModule networkModule;
  private final javax.a.a_2<Map<String, ServiceDefinition>> definitionsProvider;

  public AuthInterceptorFactory(
      NetworkModule networkModule,
      javax.a.a_2<Map<String, ServiceDefinition>> definitionsProvider) {
    // These assert checks run only when the JVM enables assertions. Otherwise a null argument is
    // stored and first fails with a NullPointerException when get() dereferences it.
    assert networkModule != null;
    this.networkModule = networkModule;
    assert definitionsProvider != null;
    this.definitionsProvider = definitionsProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  public okhttp3.Interceptor get() {
    return a.a.g.a(
        networkModule.provideAuthInterceptor(definitionsProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
