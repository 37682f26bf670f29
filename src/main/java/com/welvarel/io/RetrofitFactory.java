/*
 * Builds a retrofit2.Retrofit by calling b() on the Moshi, OkHttpClient and AppEnvironment
 * suppliers and passing the three results, in that order, to the static
 * DataModule.provideRetrofit. Its output is the type ApiServiceFactory needs, so the chain runs
 * from client to Retrofit to ApiService.
 */
package com.welvarel.io;

import com.welvarel.app.AppEnvironment;
import okhttp3.OkHttpClient;

/**
 * A factory for creating instances of {@link retrofit2.Retrofit}.
 */
public final class RetrofitFactory implements a.a.d_2 {
  public static a.a.d_2<retrofit2.Retrofit> create(
      javax.a.a_2<com.squareup.moshi.Moshi> moshiProvider,
      javax.a.a_2<OkHttpClient> clientProvider,
      javax.a.a_2<AppEnvironment> appProvider) {
    return new RetrofitFactory(moshiProvider, clientProvider, appProvider);
  }

  private final javax.a.a_2<com.squareup.moshi.Moshi> moshiProvider;
  /**
   * No module instance is held, because provideRetrofit is static, as provideApiService is.
   */
  private final javax.a.a_2<OkHttpClient> clientProvider;
  private final javax.a.a_2<AppEnvironment> appProvider;

  public RetrofitFactory(
      javax.a.a_2<com.squareup.moshi.Moshi> moshiProvider,
      javax.a.a_2<OkHttpClient> clientProvider,
      javax.a.a_2<AppEnvironment> appProvider) {
    assert moshiProvider != null;
    this.moshiProvider = moshiProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  public retrofit2.Retrofit get() {
    return a.a.g.a(
        DataModule.provideRetrofit(moshiProvider.b(),
        clientProvider.b(),
        appProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
