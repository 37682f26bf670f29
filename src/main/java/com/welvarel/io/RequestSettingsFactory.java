/*
 * Derives RequestSettings from a SettingsSource: get() obtains the source via b() on
 * sourceProvider and hands it to NetworkModule.provideRequestSettings. The RequestSettings type
 * produced here is one of the five inputs OkHttpClientFactory passes to provideOkHttpClient.
 */
package com.welvarel.io;

import com.welvarel.io.e.RequestSettings;
import com.welvarel.io.e.SettingsSource;

/**
 * A factory for creating instances of {@link RequestSettings}.
 */
public final class RequestSettingsFactory implements a.a.d_2 {
  public static a.a.d_2<RequestSettings> create(
      NetworkModule networkModule,
      javax.a.a_2<SettingsSource> sourceProvider) {
    return new RequestSettingsFactory(networkModule, sourceProvider);
  }

  private final NetworkModule networkModule;
  private final javax.a.a_2<SettingsSource> sourceProvider;

  public RequestSettingsFactory(
      NetworkModule networkModule,
      javax.a.a_2<SettingsSource> sourceProvider) {
    // Both asserts apply only when assertions are enabled.
    assert networkModule != null;
    this.networkModule = networkModule;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  public RequestSettings get() {
    return a.a.g.a(
        networkModule.provideRequestSettings(sourceProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
