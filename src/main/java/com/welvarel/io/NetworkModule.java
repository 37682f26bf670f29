package com.welvarel.io;

import android.app.Application;

import com.welvarel.app.AppSettings;
import com.welvarel.io.e.RequestSettings;
import com.welvarel.io.e.ServiceDefinition;
import com.welvarel.io.e.SettingsSource;
import com.welvarel.io.f.AuthInterceptor;
import com.welvarel.io.f.LoggingInterceptor;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP clients and what they are built from.
 */
public final class NetworkModule {
  private static final long API_CACHE_SIZE = 10L * 1024 * 1024;
  private static final long CONNECT_TIMEOUT_SECONDS = 10;
  private static final long READ_TIMEOUT_SECONDS = 30;

  private final Application application;

  public NetworkModule(Application application) {
    this.application = application;
  }

  public Map<String, ServiceDefinition> provideServiceDefinitions() {
    return Collections.singletonMap("api", new ServiceDefinition(API_CACHE_SIZE));
  }

  /** One cache in the app's cache directory, as large as the services' caches together. */
  public Cache provideCache(Map<String, ServiceDefinition> definitions) {
    long size = 0;
    for (ServiceDefinition definition : definitions.values()) {
      size += definition.getCacheSize();
    }
    return new Cache(new File(application.getCacheDir(), "http"), size);
  }

  /** The credentials come from each request's URL, so no service needs its own. */
  public AuthInterceptor provideAuthInterceptor(Map<String, ServiceDefinition> definitions) {
    return new AuthInterceptor();
  }

  public LoggingInterceptor provideLoggingInterceptor() {
    return new LoggingInterceptor();
  }

  public AppSettings provideAppSettings() {
    return new AppSettings(CONNECT_TIMEOUT_SECONDS, READ_TIMEOUT_SECONDS);
  }

  public NetworkConfig provideNetworkConfig(AppSettings settings) {
    return new NetworkConfig(settings.getConnectTimeoutSeconds(), settings.getReadTimeoutSeconds());
  }

  public RequestSettings provideRequestSettings(SettingsSource source) {
    return new RequestSettings();
  }

  /** Plain client: timeouts only. */
  public OkHttpClient provideDefaultClient(NetworkConfig config) {
    return config.apply(new OkHttpClient.Builder()).build();
  }

  /** The app's main client (cameras, images): cache, logging then auth, timeouts. */
  public OkHttpClient provideOkHttpClient(Cache cache, Interceptor logging, Interceptor auth,
      RequestSettings settings, NetworkConfig config) {
    return config.apply(new OkHttpClient.Builder())
        .cache(cache)
        .addInterceptor(logging)
        .addInterceptor(auth)
        .build();
  }

  /** The API's client: auth and logging, no cache. */
  public OkHttpClient provideSecureClient(AuthInterceptor auth, LoggingInterceptor logging,
      NetworkConfig config) {
    return config.apply(new OkHttpClient.Builder())
        .addInterceptor(logging)
        .addInterceptor(auth)
        .build();
  }

  /** Connect and read timeouts of the clients, in seconds. */
  public static final class NetworkConfig {
    private final long connectTimeoutSeconds;
    private final long readTimeoutSeconds;

    public NetworkConfig(long connectTimeoutSeconds, long readTimeoutSeconds) {
      this.connectTimeoutSeconds = connectTimeoutSeconds;
      this.readTimeoutSeconds = readTimeoutSeconds;
    }

    OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
      return builder
          .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
          .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
    }
  }
}
