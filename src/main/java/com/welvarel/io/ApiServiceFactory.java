/*
 * Builds the ApiService by calling b() on the held retrofitProvider and handing the
 * retrofit2.Retrofit it yields to the static DataModule.provideApiService. No module instance is
 * held because that method is static, and each get() or b() call invokes it again.
 */
package com.welvarel.io;

import com.welvarel.io.api.ApiService;

/**
 * A factory for creating instances of {@link ApiService}.
 */
public final class ApiServiceFactory implements a.a.d_2 {
  public static a.a.d_2<ApiService> create(
      javax.a.a_2<retrofit2.Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  private final javax.a.a_2<retrofit2.Retrofit> retrofitProvider;

  public ApiServiceFactory(javax.a.a_2<retrofit2.Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  public ApiService get() {
    return a.a.g.a(
        DataModule.provideApiService(retrofitProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
