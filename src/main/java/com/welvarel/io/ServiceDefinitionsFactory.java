/*
 * Supplies the Map<String, ServiceDefinition> type that AuthInterceptorFactory and CacheFactory
 * take as input, by calling the no-argument NetworkModule.provideServiceDefinitions. The factory
 * holds only the module and keeps no map between calls.
 */
package com.welvarel.io;

import java.util.Map;

import com.welvarel.io.e.ServiceDefinition;

/**
 * A factory for creating instances of {@code Map<String, ServiceDefinition>}.
 */
public final class ServiceDefinitionsFactory implements a.a.d_2 {
  public static a.a.d_2<Map<String, ServiceDefinition>> create(NetworkModule networkModule) {
    return new ServiceDefinitionsFactory(networkModule);
  }

  private final NetworkModule networkModule;

  public ServiceDefinitionsFactory(NetworkModule networkModule) {
    assert networkModule != null;
    this.networkModule = networkModule;
  }

  @Override 
  public Object b() {  
    return get();
  }

  public Map<String, ServiceDefinition> get() {
    return a.a.g.a(
        networkModule.provideServiceDefinitions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
