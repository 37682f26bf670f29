/*
 * Declares what the app's dependency graph hands out: accessors for the network state manager,
 * JSON handling, repositories, camera discovery, analytics, service managers, script playing and
 * native push-to-talk, plus inject, which fills the application's fields. DaggerAppComponent
 * implements it, and each accessor returns whatever its provider yields.
 */
package com.welvarel.injection;

import com.squareup.moshi.Moshi;
import com.welvarel.analytics.AnalyticsClient;
import com.welvarel.app.AppState;
import com.welvarel.controller.app.OwlrControllerApplication;
import com.welvarel.data.CameraRepository;
import com.welvarel.discovery.foscam.DiscoveryCoordinator;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraDataManager;
import com.welvarel.io.managers.ManagerBundle;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.network.NetworkStateManager;
import com.welvarel.owlrnative.FoscamHDPushToTalk;

/** The app-wide object graph (written out as Dagger 2.11 would generate it: DaggerAppComponent). */
public interface AppComponent {
  NetworkStateManager networkStateMonitor();

  Moshi moshi();

  /**
   * Returns the ManagerBundle.
   */
  ManagerBundle getDeviceManager();

  CameraRepository cameraRepository();

  CameraDataManager cameraDataManager();

  /**
   * The coordinator that runs the discovery protocol list.
   */
  DiscoveryCoordinator discoveryCoordinator();

  AnalyticsClient analyticsClient();

  FirebaseCameraRepository firebaseCameraRepository();

  AppState appState();

  OwlrServiceManager owlrServiceManager();

  CameraScriptPlayer cameraScriptPlayer();

  FoscamHDPushToTalk foscamHDPushToTalk();

  void inject(OwlrControllerApplication application);
}
