/*
 * Starts the app process in a fixed order. It sets OwlrConfig from the debuggable flag and the
 * package name, and makes sure Timber has a tree. It then builds the Dagger AppComponent,
 * publishes it through OwlrRxBus and injects the fields below. Fresco is set up last, with the
 * injected HTTP client.
 */
package com.welvarel.controller.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.welvarel.OwlrRxBus;
import com.welvarel.analytics.AnalyticsClient;
import com.welvarel.app.AppComponentFactory;
import com.welvarel.app.AppConfig;
import com.welvarel.app.core.AppDatabase;
import com.welvarel.app.lifecycle.AppLifecycle;
import com.welvarel.data.CameraRepository;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.firebase.OwlrConfig;
import com.welvarel.injection.AppComponent;
import com.welvarel.injection.AppModule;
import com.welvarel.injection.DaggerAppComponent;
import com.welvarel.io.NetworkModule;
import com.welvarel.io.image.FrescoInit;

import dagger.Lazy;
import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * The application: configures the app, builds its object graph and injects itself from it.
 * The fields are written by OwlrControllerApplicationMembersInjector.
 */
public class OwlrControllerApplication extends Application {
    AppComponentFactory appState;
    AppConfig preferences;
    Lazy<AnalyticsClient> analytics;
    AppDatabase settings;
    Lazy<AppLifecycle> notifications;
    OkHttpClient httpClient;
    Lazy<FirebaseCameraRepository> firebase;
    Lazy<CameraRepository> crashReporter;

    @Override
    public void onCreate() {
        super.onCreate();
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        String packageName = getPackageName();
        // The flavor is the last part of the package name (com.welvarel.controller.<flavor>).
        OwlrConfig.Companion.initialize(debug, debug ? "debug" : "release",
                packageName.substring(packageName.lastIndexOf('.') + 1));
        // Checking treeCount avoids planting a second DebugTree when one is already planted, which
        // would log each message twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        AppComponent component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule(this))
                .build();
        // Published before injection so code reaching OwlrRxBus from here on, activities included,
        // finds a component; until this line getInstance() returns null.
        OwlrRxBus.set(component);
        component.inject(this);
        // Must follow inject(this), since httpClient stays null until the injector writes it.
        FrescoInit.init(this, httpClient);
    }
}
