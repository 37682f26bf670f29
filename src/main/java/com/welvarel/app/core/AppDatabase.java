package com.welvarel.app.core;

import com.squareup.sqlbrite.BriteDatabase;

/**
 * The app's local database (SqlBrite over the open helper).
 */
public final class AppDatabase {
  /**
   * Writes through this BriteDatabase re-run the queries observing the changed tables.
   */
  private final BriteDatabase database;

  public AppDatabase(BriteDatabase database) {
    this.database = database;
  }
}
