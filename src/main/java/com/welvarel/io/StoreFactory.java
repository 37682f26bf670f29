/*
 * Opens a com.squareup.sqlbrite.BriteDatabase: get() calls b() on the SqlBrite, SQLiteOpenHelper
 * and rx.Scheduler suppliers, in that order, and passes the results to the static
 * DataModule.provideDatabase. The SQLiteOpenHelper input is the type DatabaseHelperFactory
 * produces from a DatabaseConfig.
 */
package com.welvarel.io;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * A factory for creating instances of {@link com.squareup.sqlbrite.BriteDatabase}.
 */
public final class StoreFactory implements a.a.d_2 {
  public static a.a.d_2<com.squareup.sqlbrite.BriteDatabase> create(
      javax.a.a_2<com.squareup.sqlbrite.SqlBrite> storeClientProvider,
      javax.a.a_2<SQLiteOpenHelper> databaseHelperProvider,
      javax.a.a_2<rx.Scheduler> schedulerProvider) {
    return new StoreFactory(storeClientProvider, databaseHelperProvider, schedulerProvider);
  }

  private final javax.a.a_2<com.squareup.sqlbrite.SqlBrite> storeClientProvider;
  private final javax.a.a_2<SQLiteOpenHelper> databaseHelperProvider;
  /**
   * This class does not pick the rx.Scheduler; it forwards whatever schedulerProvider yields to
   * provideDatabase together with the helper.
   */
  private final javax.a.a_2<rx.Scheduler> schedulerProvider;

  public StoreFactory(
      javax.a.a_2<com.squareup.sqlbrite.SqlBrite> storeClientProvider,
      javax.a.a_2<SQLiteOpenHelper> databaseHelperProvider,
      javax.a.a_2<rx.Scheduler> schedulerProvider) {
    assert storeClientProvider != null;
    this.storeClientProvider = storeClientProvider;
    assert databaseHelperProvider != null;
    this.databaseHelperProvider = databaseHelperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override 
  public Object b() {  
    return get();
  }

  /**
   * No database is stored here, so every get() call runs provideDatabase again with freshly
   * fetched inputs.
   */
  public com.squareup.sqlbrite.BriteDatabase get() {
    return a.a.g.a(
        DataModule.provideDatabase(storeClientProvider.b(),
        databaseHelperProvider.b(),
        schedulerProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
