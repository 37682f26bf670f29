/*
 * Builds each OwlrControllerApplication's fields from the eight providers handed to the
 * constructor, either through the static create method or directly. Four fields (appState,
 * preferences, settings, httpClient) are filled at once by calling get() on their providers. The
 * other four hold DoubleCheck.lazy wrappers, so their providers are not called during injection
 * but on the first get() of each wrapper, and only once per wrapper. injectMembers works on an
 * instance that already exists, so it can run any time after construction.
 */
package com.welvarel.controller.app;

import com.welvarel.analytics.AnalyticsClient;
import com.welvarel.app.AppComponentFactory;
import com.welvarel.app.AppConfig;
import com.welvarel.app.core.AppDatabase;
import com.welvarel.app.lifecycle.AppLifecycle;
import com.welvarel.data.CameraRepository;
import com.welvarel.firebase.FirebaseCameraRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OwlrControllerApplicationMembersInjector implements MembersInjector<OwlrControllerApplication> {
    private final Provider<AppComponentFactory> appStateProvider;
    private final Provider<AppConfig> preferencesProvider;
    private final Provider<AnalyticsClient> analyticsProvider;
    private final Provider<AppDatabase> settingsProvider;
    private final Provider<AppLifecycle> notificationsProvider;
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<FirebaseCameraRepository> firebaseProvider;
    private final Provider<CameraRepository> crashReporterProvider;

    public OwlrControllerApplicationMembersInjector(Provider<AppComponentFactory> appStateProvider,
                                                    Provider<AppConfig> preferencesProvider,
                                                    Provider<AnalyticsClient> analyticsProvider,
                                                    Provider<AppDatabase> settingsProvider,
                                                    Provider<AppLifecycle> notificationsProvider,
                                                    Provider<OkHttpClient> httpClientProvider,
                                                    Provider<FirebaseCameraRepository> firebaseProvider,
                                                    Provider<CameraRepository> crashReporterProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and only fails later, inside injectMembers.
        assert appStateProvider != null;
        this.appStateProvider = appStateProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert notificationsProvider != null;
        this.notificationsProvider = notificationsProvider;
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
        assert firebaseProvider != null;
        this.firebaseProvider = firebaseProvider;
        assert crashReporterProvider != null;
        this.crashReporterProvider = crashReporterProvider;
    }

    /**
     * Adds nothing over the constructor; the arguments go through in the same order, so swapping
     * two providers of different types here would not compile.
     */
    public static MembersInjector<OwlrControllerApplication> create(Provider<AppComponentFactory> appStateProvider,
                                                                    Provider<AppConfig> preferencesProvider,
                                                                    Provider<AnalyticsClient> analyticsProvider,
                                                                    Provider<AppDatabase> settingsProvider,
                                                                    Provider<AppLifecycle> notificationsProvider,
                                                                    Provider<OkHttpClient> httpClientProvider,
                                                                    Provider<FirebaseCameraRepository> firebaseProvider,
                                                                    Provider<CameraRepository> crashReporterProvider) {
        return new OwlrControllerApplicationMembersInjector(appStateProvider,
                preferencesProvider,
                analyticsProvider,
                settingsProvider,
                notificationsProvider,
                httpClientProvider,
                firebaseProvider,
                crashReporterProvider);
    }

    @Override
    public void injectMembers(OwlrControllerApplication instance) {
        // Rejected before any provider is called, so a null instance never triggers creation of a
        // dependency.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Eager fields are fetched in source order; if one provider throws, the fields after it in
        // this method are left as they were.
        instance.appState = appStateProvider.get();
        instance.preferences = preferencesProvider.get();
        // The Lazy wrapper calls analyticsProvider on its first get() and caches that result for
        // later calls.
        instance.analytics = DoubleCheck.lazy(analyticsProvider);
        instance.settings = settingsProvider.get();
        instance.notifications = DoubleCheck.lazy(notificationsProvider);
        instance.httpClient = httpClientProvider.get();
        // firebase and crashReporter are stored as wrappers too, so their repositories are only
        // built if the application actually reads them.
        instance.firebase = DoubleCheck.lazy(firebaseProvider);
        instance.crashReporter = DoubleCheck.lazy(crashReporterProvider);
    }
}
