/*
 * Yields a SQLiteOpenHelper by calling b() on configProvider and passing the DatabaseConfig to the
 * static DataModule.provideOpenHelper. Because that provider method is static, no module instance
 * is held.
 */
package com.welvarel.io;

import android.database.sqlite.SQLiteOpenHelper;

import com.welvarel.io.b.DatabaseConfig;

/**
 * A factory for creating instances of {@link SQLiteOpenHelper}.
 */
public final class DatabaseHelperFactory implements a.a.d_2 {
  public static a.a.d_2<SQLiteOpenHelper> create(
      javax.a.a_2<DatabaseConfig> configProvider) {
    return new DatabaseHelperFactory(configProvider);
  }

  private final javax.a.a_2<DatabaseConfig> configProvider;

  public DatabaseHelperFactory(javax.a.a_2<DatabaseConfig> configProvider) {
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  /**
   * Each call repeats provideOpenHelper with a freshly obtained config.
   */
  public SQLiteOpenHelper get() {
    return a.a.g.a(
        DataModule.provideOpenHelper(configProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
