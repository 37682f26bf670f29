/*
 * Produces an okhttp3.Cache from the same service-definition map type that AuthInterceptorFactory
 * uses, passing the map from b() on definitionsProvider to NetworkModule.provideCache. Nothing is
 * stored between calls, so every get() repeats the module call.
 */
package com.welvarel.io;

import java.util.Map;

import com.welvarel.io.e.ServiceDefinition;

/**
 * A factory for creating instances of {@link okhttp3.Cache}.
 */
public final class CacheFactory implements a.a.d_2 {
  public static a.a.d_2<okhttp3.Cache> create(
      NetworkModule networkModule,
      javax.a.a_2<Map<String, ServiceDefinition>> definitionsProvider) {
    return new CacheFactory(networkModule, definitionsProvider);
  }

  private final NetworkModule networkModule;
  private final javax.a.a_2<Map<String, ServiceDefinition>> definitionsProvider;

  public CacheFactory(
      NetworkModule networkModule,
      javax.a.a_2<Map<String, ServiceDefinition>> definitionsProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert definitionsProvider != null;
    this.definitionsProvider = definitionsProvider;
  }

  /**
   * b() is the untyped entry point and returns exactly what get() returns.
   */
  @Override 
  public Object b() {  
    return get();
  }

  public okhttp3.Cache get() {
    return a.a.g.a(
        networkModule.provideCache(definitionsProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
