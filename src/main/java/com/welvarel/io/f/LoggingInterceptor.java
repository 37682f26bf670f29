package com.welvarel.io.f;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Logs each request and its answer through Timber, without the URL's user name and password.
 */
public final class LoggingInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String url = request.url().newBuilder().username("").password("").build().toString();
    Timber.d("--> %s %s", request.method(), url);
    Response response = chain.proceed(request);
    Timber.d("<-- %d %s", response.code(), url);
    return response;
  }
}
