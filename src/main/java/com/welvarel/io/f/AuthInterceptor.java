package com.welvarel.io.f;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the user name and password of a URL (http://user:pass@host/...) as a Basic Authorization
 * header, which OkHttp does not do by itself. Requests without them go out unchanged.
 */
public final class AuthInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    HttpUrl url = request.url();
    if (url.username().isEmpty()) {
      return chain.proceed(request);
    }
    return chain.proceed(request.newBuilder()
        .header("Authorization", Credentials.basic(url.username(), url.password()))
        .build());
  }
}
