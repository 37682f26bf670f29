package com.welvarel.io;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.moshi.Moshi;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.welvarel.app.AppEnvironment;
import com.welvarel.io.api.ApiService;
import com.welvarel.io.b.DatabaseConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import rx.Scheduler;

/**
 * The app's API and local database.
 */
public final class DataModule {
  private static final String DATABASE_NAME = "owlr.db";
  private static final int DATABASE_VERSION = 1;

  private DataModule() {
  }

  public static DatabaseConfig provideDatabaseConfig(Context context) {
    return new DatabaseConfig(context, DATABASE_NAME, DATABASE_VERSION);
  }

  public static ApiService provideApiService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }

  public static SQLiteOpenHelper provideOpenHelper(DatabaseConfig config) {
    return new OpenHelper(config);
  }

  public static BriteDatabase provideDatabase(SqlBrite sqlBrite, SQLiteOpenHelper helper, Scheduler scheduler) {
    return sqlBrite.wrapDatabaseHelper(helper, scheduler);
  }

  public static Retrofit provideRetrofit(Moshi moshi, OkHttpClient client, AppEnvironment environment) {
    return new Retrofit.Builder()
        .baseUrl(environment.getApiBaseUrl())
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
  }

  /** The database has no tables of its own yet. */
  private static final class OpenHelper extends SQLiteOpenHelper {
    OpenHelper(DatabaseConfig config) {
      super(config.getContext(), config.getName(), null, config.getVersion());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
  }
}
