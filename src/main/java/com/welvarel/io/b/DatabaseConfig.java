package com.welvarel.io.b;

import android.content.Context;

/**
 * Where the app's database lives and which version it has.
 */
public final class DatabaseConfig {
  private final Context context;
  private final String name;
  private final int version;

  public DatabaseConfig(Context context, String name, int version) {
    this.context = context;
    this.name = name;
    this.version = version;
  }

  public Context getContext() {
    return context;
  }

  public String getName() {
    return name;
  }

  public int getVersion() {
    return version;
  }
}
