/*
 * Builds the app's dependency graph by hand: the Builder collects the modules, the private
 * constructor runs initialize once, and initialize stores one provider per binding in the fields,
 * each made from a factory, a constructor reference or a lambda over the providers it depends on.
 * Lambdas written in initialize run only when their provider is asked, from an accessor or from
 * the application's members injector. Three OkHttpClient bindings coexist: a full client with
 * cache, interceptors and request settings, a default client for camera connections and a secure
 * client behind Retrofit. Discovery wires a single Foscam discoverer into both coordinators.
 */
package com.welvarel.injection;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteOpenHelper;
import com.squareup.moshi.Moshi;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.welvarel.analytics.AnalyticsClient;
import com.welvarel.app.AppComponentFactory;
import com.welvarel.app.AppConfig;
import com.welvarel.app.AppEnvironment;
import com.welvarel.app.AppSettings;
import com.welvarel.app.AppState;
import com.welvarel.app.core.AppDatabase;
import com.welvarel.app.lifecycle.AppLifecycle;
import com.welvarel.controller.app.OwlrControllerApplication;
import com.welvarel.controller.app.OwlrControllerApplicationMembersInjector;
import com.welvarel.controller.dlink.R;
import com.welvarel.data.CameraRepository;
import com.welvarel.discovery.HardwareAddressFinder;
import com.welvarel.discovery.foscam.DiscoveryCoordinator;
import com.welvarel.discovery.foscam.FoscamDiscoverer;
import com.welvarel.discovery.foscam.FoscamDiscovererFactory;
import com.welvarel.discovery.foscam.ScanCoordinator;
import com.welvarel.discovery.foscam.ScanProtocol;
import com.welvarel.discovery.foscam.ScanResultFactory;
import com.welvarel.discovery.foscam.ScanTaskFactory;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.ApiServiceFactory;
import com.welvarel.io.AuthInterceptorFactory;
import com.welvarel.io.CacheFactory;
import com.welvarel.io.DataManagerFactory;
import com.welvarel.io.DataModule;
import com.welvarel.io.DatabaseHelperFactory;
import com.welvarel.io.DefaultClientFactory;
import com.welvarel.io.FirebaseFactory;
import com.welvarel.io.FirebaseModule;
import com.welvarel.io.LoggingInterceptorFactory;
import com.welvarel.io.NetworkConfigFactory;
import com.welvarel.io.NetworkModule;
import com.welvarel.io.NetworkModule.NetworkConfig;
import com.welvarel.io.OkHttpClientFactory;
import com.welvarel.io.RequestSettingsFactory;
import com.welvarel.io.RetrofitFactory;
import com.welvarel.io.SecureClientFactory;
import com.welvarel.io.ServiceDefinitionsFactory;
import com.welvarel.io.StoreFactory;
import com.welvarel.io.api.ApiService;
import com.welvarel.io.b.DatabaseConfig;
import com.welvarel.io.cameras.CameraProfileA;
import com.welvarel.io.cameras.CameraProfileAa;
import com.welvarel.io.cameras.CameraProfileD;
import com.welvarel.io.cameras.CameraProfileW;
import com.welvarel.io.cameras.CameraScriptFinder;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.connection.CameraConnection;
import com.welvarel.io.e.RequestSettings;
import com.welvarel.io.e.ServiceDefinition;
import com.welvarel.io.e.SettingsSource;
import com.welvarel.io.f.AuthInterceptor;
import com.welvarel.io.f.LoggingInterceptor;
import com.welvarel.io.managers.AuthManager;
import com.welvarel.io.managers.CameraDataManager;
import com.welvarel.io.managers.CameraManager;
import com.welvarel.io.managers.CameraManagerFactory;
import com.welvarel.io.managers.CredentialStore;
import com.welvarel.io.managers.CredentialStoreFactory;
import com.welvarel.io.managers.DataManager;
import com.welvarel.io.managers.FirebaseManager;
import com.welvarel.io.managers.FirebaseManagerFactory;
import com.welvarel.io.managers.ManagerBundle;
import com.welvarel.io.managers.ManagerBundleFactory;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.io.managers.PushManager;
import com.welvarel.io.managers.PushManagerFactory;
import com.welvarel.network.NetworkStateManager;
import com.welvarel.owlrnative.Foscam89PushToTalk;
import com.welvarel.owlrnative.FoscamHDPushToTalk;
import com.welvarel.owlrnative.NativeCameraA;
import com.welvarel.provider.PreferenceStore;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The app component: every factory of injection/, io/, io/managers/ and discovery/foscam/ with its
 * module, wired by its parameter list. Scoped bindings (one instance per component) go through
 * a.a.c_2.a; the rest build a new object on every get.
 */
public final class DaggerAppComponent implements AppComponent {
  // injection/
  private javax.a.a_2<Application> applicationProvider;
  private javax.a.a_2<AssetManager> assetManagerProvider;
  private javax.a.a_2<SharedPreferences> sharedPreferencesProvider;
  private javax.a.a_2<PreferenceStore> preferenceStoreProvider;
  private javax.a.a_2<Moshi> moshiProvider;
  private javax.a.a_2<CameraRepository> cameraRepositoryProvider;
  /**
   * The three native bindings all come from the NativeModule that Builder creates for itself.
   */
  private javax.a.a_2<FoscamHDPushToTalk> foscamHDPushToTalkProvider;
  private javax.a.a_2<NativeCameraA> nativeCameraAProvider;
  private javax.a.a_2<Foscam89PushToTalk> pushToTalkProvider;
  /**
   * Four providers share the CameraScriptPlayer type and differ only in the profile constructor
   * their factories receive.
   */
  private javax.a.a_2<CameraScriptPlayer> cameraProfileAScriptPlayerProvider;
  private javax.a.a_2<CameraScriptPlayer> cameraProfileAaScriptPlayerProvider;
  private javax.a.a_2<CameraScriptPlayer> cameraProfileDScriptPlayerProvider;
  private javax.a.a_2<CameraScriptPlayer> cameraProfileWScriptPlayerProvider;

  // io/
  private javax.a.a_2<Map<String, ServiceDefinition>> serviceDefinitionsProvider;
  private javax.a.a_2<Cache> cacheProvider;
  private javax.a.a_2<Interceptor> loggingInterceptorProvider;
  private javax.a.a_2<Interceptor> authInterceptorProvider;
  /**
   * Yields what the matching Interceptor provider yields, cast to its own class for
   * SecureClientFactory.
   */
  private javax.a.a_2<LoggingInterceptor> secureLoggingInterceptorProvider;
  private javax.a.a_2<AuthInterceptor> secureAuthInterceptorProvider;
  private javax.a.a_2<AppSettings> appSettingsProvider;
  private javax.a.a_2<NetworkConfig> networkConfigProvider;
  private javax.a.a_2<SettingsSource> settingsSourceProvider;
  private javax.a.a_2<RequestSettings> requestSettingsProvider;
  /**
   * okHttpClientProvider feeds CameraDataManager and the application, defaultClientProvider feeds
   * CameraConnection, and secureClientProvider feeds Retrofit.
   */
  private javax.a.a_2<OkHttpClient> okHttpClientProvider;
  private javax.a.a_2<OkHttpClient> defaultClientProvider;
  private javax.a.a_2<OkHttpClient> secureClientProvider;
  private javax.a.a_2<AppEnvironment> appEnvironmentProvider;
  private javax.a.a_2<Retrofit> retrofitProvider;
  private javax.a.a_2<ApiService> apiServiceProvider;
  private javax.a.a_2<DatabaseConfig> databaseConfigProvider;
  private javax.a.a_2<SQLiteOpenHelper> databaseHelperProvider;
  private javax.a.a_2<SqlBrite> sqlBriteProvider;
  private javax.a.a_2<Scheduler> schedulerProvider;
  private javax.a.a_2<BriteDatabase> briteDatabaseProvider;
  private javax.a.a_2<FirebaseCameraRepository> firebaseCameraRepositoryProvider;
  private javax.a.a_2<DataManager> dataManagerProvider;

  // io/managers/
  private javax.a.a_2<CredentialStore> credentialStoreProvider;
  /**
   * Answered with the credential store itself.
   */
  private javax.a.a_2<AuthManager> authManagerProvider;
  private javax.a.a_2<AnalyticsClient> analyticsClientProvider;
  private javax.a.a_2<AppLifecycle> appLifecycleProvider;
  private javax.a.a_2<CameraDataManager> cameraDataManagerProvider;
  private javax.a.a_2<ManagerBundle> managerBundleProvider;
  private javax.a.a_2<CameraConnection> cameraConnectionProvider;
  private javax.a.a_2<CameraScriptFinder> cameraScriptFinderProvider;
  private javax.a.a_2<CameraManager> cameraManagerProvider;
  private javax.a.a_2<FirebaseManager> firebaseManagerProvider;
  private javax.a.a_2<PushManager> pushManagerProvider;
  private javax.a.a_2<OwlrServiceManager> owlrServiceManagerProvider;

  // discovery/
  private javax.a.a_2<NetworkStateManager> networkStateManagerProvider;
  /**
   * Uses the no-argument constructor, which reads the kernel ARP table at /proc/net/arp.
   */
  private javax.a.a_2<HardwareAddressFinder> hardwareAddressFinderProvider;
  private javax.a.a_2<FoscamDiscoverer> foscamDiscovererProvider;
  /**
   * A one-element list holding the Foscam discoverer.
   */
  private javax.a.a_2<List<ScanProtocol>> scanProtocolsProvider;
  /**
   * Built through ScanTaskFactory; discoveryCoordinator() returns what this yields.
   */
  private javax.a.a_2<DiscoveryCoordinator> discoveryCoordinatorProvider;
  /**
   * Takes the same inputs as discoveryCoordinatorProvider, through ScanResultFactory.
   */
  private javax.a.a_2<ScanCoordinator> scanCoordinatorProvider;

  // the application's own fields
  private javax.a.a_2<AppComponentFactory> appComponentFactoryProvider;
  private javax.a.a_2<AppState> appStateProvider;
  private javax.a.a_2<AppConfig> appConfigProvider;
  private javax.a.a_2<AppDatabase> appDatabaseProvider;
  /**
   * Sets OwlrControllerApplication's fields from eight providers when inject is called.
   */
  private MembersInjector<OwlrControllerApplication> owlrControllerApplicationMembersInjector;

  /**
   * Private, so a component comes only from Builder.build, after both required modules have been
   * checked.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The new Builder already holds its Firebase and native modules and the script-player builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider is assigned before the providers that take it, in this order.
   */
  private void initialize(final Builder builder) {
    // Assigned first because shared preferences, the preference store, the camera repository, the
    // API environment, the database config, Firebase and the network state manager all read it.
    this.applicationProvider = a.a.c_2.a(ApplicationFactory.create(builder.appModule));
    // A bound method reference evaluates its receiver at once, so create runs here, once, and each
    // request calls that factory object's get.
    this.assetManagerProvider = AssetManagerFactory.create(builder.appModule)::get;
    this.sharedPreferencesProvider =
        a.a.c_2.a(SharedPreferencesFactory.create(applicationProvider));
    this.preferenceStoreProvider = PreferenceStoreFactory.create(applicationProvider)::get;
    // A Moshi with no custom adapters, built when the lambda runs; the camera repository and
    // Retrofit both take it.
    this.moshiProvider = a.a.c_2.a(() -> new Moshi.Builder().build());
    this.cameraRepositoryProvider =
        a.a.c_2.a(CameraRepositoryFactory.create(applicationProvider, moshiProvider));
    // builder.nativeModule is a final field Builder initialises itself, so it is never null here.
    this.foscamHDPushToTalkProvider = FoscamHDPushToTalkFactory.create(builder.nativeModule)::get;
    this.nativeCameraAProvider = NativeCameraAFactory.create(builder.nativeModule)::get;
    this.pushToTalkProvider = PushToTalkFactory.create(builder.nativeModule)::get;
    // CameraProfileA::new lets the factory make a profile; CameraScriptPlayerBuilder returns a new
    // player whatever profile it gets.
    this.cameraProfileAScriptPlayerProvider = CameraProfileAScriptPlayerFactory.create(
        builder.cameraScriptPlayerBuilder, CameraProfileA::new)::get;
    this.cameraProfileAaScriptPlayerProvider = CameraProfileAaScriptPlayerFactory.create(
        builder.cameraScriptPlayerBuilder, CameraProfileAa::new)::get;
    this.cameraProfileDScriptPlayerProvider = CameraProfileDScriptPlayerFactory.create(
        builder.cameraScriptPlayerBuilder, CameraProfileD::new)::get;
    this.cameraProfileWScriptPlayerProvider = CameraProfileWScriptPlayerFactory.create(
        builder.cameraScriptPlayerBuilder, CameraProfileW::new)::get;

    // The service definitions map feeds both the cache and the auth interceptor, so it is assigned
    // before them.
    this.serviceDefinitionsProvider =
        a.a.c_2.a(ServiceDefinitionsFactory.create(builder.networkModule));
    this.cacheProvider =
        a.a.c_2.a(CacheFactory.create(builder.networkModule, serviceDefinitionsProvider));
    this.loggingInterceptorProvider =
        a.a.c_2.a(LoggingInterceptorFactory.create(builder.networkModule));
    this.authInterceptorProvider =
        a.a.c_2.a(AuthInterceptorFactory.create(builder.networkModule, serviceDefinitionsProvider));
    // The same two interceptors under their own classes (provideLoggingInterceptor and
    // provideAuthInterceptor return them).
    this.secureLoggingInterceptorProvider = () -> (LoggingInterceptor) loggingInterceptorProvider.b();
    this.secureAuthInterceptorProvider = () -> (AuthInterceptor) authInterceptorProvider.b();
    // Bound to networkModule, which build() has checked is set; provideAppSettings runs on every
    // request, and the network config is built from it.
    this.appSettingsProvider = builder.networkModule::provideAppSettings;
    this.networkConfigProvider =
        a.a.c_2.a(NetworkConfigFactory.create(builder.networkModule, appSettingsProvider));
    // A new SettingsSource on every request; RequestSettingsFactory receives this provider, not an
    // instance.
    this.settingsSourceProvider = SettingsSource::new;
    this.requestSettingsProvider =
        RequestSettingsFactory.create(builder.networkModule, settingsSourceProvider);
    // Logging before auth, as OkHttpClientFactory asks.
    this.okHttpClientProvider =
        a.a.c_2.a(OkHttpClientFactory.create(
            builder.networkModule,
            cacheProvider,
            loggingInterceptorProvider,
            authInterceptorProvider,
            requestSettingsProvider,
            networkConfigProvider));
    // Gets only the network config: no cache, interceptors or request settings, unlike
    // okHttpClientProvider; each CameraConnection is built on it.
    this.defaultClientProvider =
        a.a.c_2.a(DefaultClientFactory.create(builder.networkModule, networkConfigProvider));
    // Takes the auth interceptor before the logging one, the reverse of okHttpClientProvider's
    // parameter order, and no cache or request settings; Retrofit is built on this client.
    this.secureClientProvider =
        a.a.c_2.a(SecureClientFactory.create(
            builder.networkModule,
            secureAuthInterceptorProvider,
            secureLoggingInterceptorProvider,
            networkConfigProvider));
    // The API base URL is read from the app's string resources, through the application provider,
    // when this lambda runs.
    this.appEnvironmentProvider = a.a.c_2.a(
        () -> new AppEnvironment(applicationProvider.b().getString(R.string.api_base_url)));
    // Retrofit is built from Moshi, the secure client and the environment holding the base URL;
    // the API service is made from it.
    this.retrofitProvider =
        a.a.c_2.a(RetrofitFactory.create(moshiProvider, secureClientProvider, appEnvironmentProvider));
    this.apiServiceProvider = a.a.c_2.a(ApiServiceFactory.create(retrofitProvider));
    // Not wrapped, so DataModule.provideDatabaseConfig runs with the application on every request
    // of this provider.
    this.databaseConfigProvider = () -> DataModule.provideDatabaseConfig(applicationProvider.b());
    this.databaseHelperProvider = a.a.c_2.a(DatabaseHelperFactory.create(databaseConfigProvider));
    this.sqlBriteProvider = a.a.c_2.a(() -> new SqlBrite.Builder().build());
    // A static method reference: each request returns RxJava's io scheduler, which StoreFactory
    // receives for the BriteDatabase.
    this.schedulerProvider = Schedulers::io;
    this.briteDatabaseProvider =
        a.a.c_2.a(StoreFactory.create(sqlBriteProvider, databaseHelperProvider, schedulerProvider));

    // Credentials sit in the preference store, which itself comes from the application provider.
    this.credentialStoreProvider = CredentialStoreFactory.create(preferenceStoreProvider);
    // AuthManager requests are answered with the credential store, so FirebaseFactory receives a
    // CredentialStore typed as AuthManager.
    this.authManagerProvider = () -> credentialStoreProvider.b();
    // The data manager, Firebase manager, push manager and the application injector are all built
    // on this Firebase camera repository.
    this.firebaseCameraRepositoryProvider =
        a.a.c_2.a(FirebaseFactory.create(
            builder.firebaseModule, applicationProvider, authManagerProvider));
    this.dataManagerProvider =
        a.a.c_2.a(DataManagerFactory.create(builder.firebaseModule, firebaseCameraRepositoryProvider));
    this.analyticsClientProvider = a.a.c_2.a(AnalyticsClient::new);
    this.appLifecycleProvider = a.a.c_2.a(AppLifecycle::new);
    // Combines the data manager built on Firebase, the local camera repository and the full
    // OkHttpClient with cache and interceptors.
    this.cameraDataManagerProvider =
        a.a.c_2.a(() -> new CameraDataManager(
            dataManagerProvider.b(), cameraRepositoryProvider.b(), okHttpClientProvider.b()));
    // Not wrapped, unlike the six providers it is given.
    this.managerBundleProvider =
        ManagerBundleFactory.create(
            apiServiceProvider,
            retrofitProvider,
            appEnvironmentProvider,
            appLifecycleProvider,
            cameraDataManagerProvider,
            analyticsClientProvider);
    // Each request makes a new CameraConnection over the default client.
    this.cameraConnectionProvider = () -> new CameraConnection(defaultClientProvider.b());
    // A new CameraScriptFinder per request; CameraManagerFactory pairs it with a connection.
    this.cameraScriptFinderProvider = CameraScriptFinder::new;
    this.cameraManagerProvider =
        CameraManagerFactory.create(cameraConnectionProvider, cameraScriptFinderProvider);
    this.firebaseManagerProvider = FirebaseManagerFactory.create(firebaseCameraRepositoryProvider);
    this.pushManagerProvider =
        PushManagerFactory.create(firebaseCameraRepositoryProvider, analyticsClientProvider);
    // A new OwlrServiceManager per request, from the camera, Firebase and push manager providers,
    // none of which is wrapped here.
    this.owlrServiceManagerProvider =
        () -> new OwlrServiceManager(
            cameraManagerProvider.b(), firebaseManagerProvider.b(), pushManagerProvider.b());

    // One provider serves the Foscam discoverer, both coordinators and networkStateMonitor(); the
    // discoverer reads the current Wi-Fi state through it.
    this.networkStateManagerProvider =
        a.a.c_2.a(() -> new NetworkStateManager(applicationProvider.b()));
    this.hardwareAddressFinderProvider = HardwareAddressFinder::new;
    // MembersInjectors.noOp() injects no fields, so the discoverer gets its inputs only through
    // the other two providers.
    this.foscamDiscovererProvider =
        FoscamDiscovererFactory.create(
            MembersInjectors.<FoscamDiscoverer>noOp(),
            hardwareAddressFinderProvider,
            networkStateManagerProvider)::get;
    // A new one-element list per request: Foscam is the only protocol, so the coordinator's reduce
    // appends just that discoverer's list.
    this.scanProtocolsProvider =
        () -> Collections.<ScanProtocol>singletonList(foscamDiscovererProvider.b());
    // A bound method reference evaluates its receiver at once, so scanProtocolsProvider has to be
    // assigned before this statement or it throws NullPointerException.
    this.discoveryCoordinatorProvider =
        ScanTaskFactory.create(networkStateManagerProvider, scanProtocolsProvider::b)::get;
    // Same inputs through ScanResultFactory, yielding the ScanCoordinator subclass.
    this.scanCoordinatorProvider =
        ScanResultFactory.create(networkStateManagerProvider, scanProtocolsProvider::b)::get;

    this.appComponentFactoryProvider = a.a.c_2.a(AppComponentFactory::new);
    this.appStateProvider = a.a.c_2.a(AppState::new);
    // AppConfig reads the SharedPreferences obtained from the application.
    this.appConfigProvider = a.a.c_2.a(() -> new AppConfig(sharedPreferencesProvider.b()));
    // AppDatabase wraps the BriteDatabase built from SqlBrite, the helper and the io scheduler.
    this.appDatabaseProvider = a.a.c_2.a(() -> new AppDatabase(briteDatabaseProvider.b()));
    // Comes last because its factory takes eight providers that must already be assigned; the
    // application then shares those providers with the accessors, for example analytics and the
    // camera repository.
    this.owlrControllerApplicationMembersInjector =
        OwlrControllerApplicationMembersInjector.create(
            appComponentFactoryProvider,
            appConfigProvider,
            analyticsClientProvider,
            appDatabaseProvider,
            appLifecycleProvider,
            okHttpClientProvider,
            firebaseCameraRepositoryProvider,
            cameraRepositoryProvider);
  }

  /**
   * Each accessor asks its provider again; whether that gives a shared or a new object depends on
   * how initialize made the provider.
   */
  @Override
  public NetworkStateManager networkStateMonitor() {
    return networkStateManagerProvider.b();
  }

  @Override
  public Moshi moshi() {
    return moshiProvider.b();
  }

  @Override
  public ManagerBundle getDeviceManager() {
    return managerBundleProvider.b();
  }

  @Override
  public CameraRepository cameraRepository() {
    return cameraRepositoryProvider.b();
  }

  @Override
  public CameraDataManager cameraDataManager() {
    return cameraDataManagerProvider.b();
  }

  @Override
  public DiscoveryCoordinator discoveryCoordinator() {
    // Backed by ScanTaskFactory over the one-element Foscam protocol list.
    return discoveryCoordinatorProvider.b();
  }

  @Override
  public AnalyticsClient analyticsClient() {
    return analyticsClientProvider.b();
  }

  @Override
  public FirebaseCameraRepository firebaseCameraRepository() {
    return firebaseCameraRepositoryProvider.b();
  }

  @Override
  public AppState appState() {
    return appStateProvider.b();
  }

  @Override
  public OwlrServiceManager owlrServiceManager() {
    // A new OwlrServiceManager on every call, since its provider is a plain lambda.
    return owlrServiceManagerProvider.b();
  }

  /** The player of the first camera profile; the other three are built by their own providers. */
  @Override
  public CameraScriptPlayer cameraScriptPlayer() {
    return cameraProfileAScriptPlayerProvider.b();
  }

  @Override
  public FoscamHDPushToTalk foscamHDPushToTalk() {
    return foscamHDPushToTalkProvider.b();
  }

  @Override
  public void inject(OwlrControllerApplication application) {
    // Uses the injector built at the end of initialize, which sets the application's fields.
    owlrControllerApplicationMembersInjector.injectMembers(application);
  }

  /**
   * Only appModule and networkModule come from outside; the other three are made per Builder, so
   * every component one Builder builds shares them.
   */
  public static final class Builder {
    private AppModule appModule;
    private NetworkModule networkModule;
    private final FirebaseModule firebaseModule = new FirebaseModule();
    private final NativeModule nativeModule = new NativeModule();
    private final CameraScriptPlayerBuilder cameraScriptPlayerBuilder = new CameraScriptPlayerBuilder();

    private Builder() {
    }

    /** AppModule and NetworkModule hold the application and must be set. */
    public AppComponent build() {
      // A missing module fails here with IllegalStateException naming its class, before any
      // provider is made.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null; a second call replaces the
     * first module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same rule for the network module; the two setters may be called in either order before
     * build().
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
