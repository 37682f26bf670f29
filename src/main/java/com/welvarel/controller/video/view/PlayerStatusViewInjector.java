/*
 * Sets three fields of a DiscoveredCameraPlayerStatusView from three stored providers. The
 * constructor, or the static create factory, captures the providers once. Each later call to
 * a(...) reads a fresh value from every provider and writes it into the view it was given.
 */
package com.welvarel.controller.video.view;

import com.welvarel.data.NotificationChannel;
import com.welvarel.io.managers.CameraDataManager;
import com.welvarel.ui.activities.player.PlayerController;

import java.util.List;

import rx.Observable;

public final class PlayerStatusViewInjector implements a.b_2<DiscoveredCameraPlayerStatusView> {
  private final javax.a.a_2<Observable<CameraDataManager.Result>> managerProvider;

  private final javax.a.a_2<Observable<List<NotificationChannel>>> channelsProvider;

  private final javax.a.a_2<PlayerController> playerProvider;

  public PlayerStatusViewInjector(
      javax.a.a_2<Observable<CameraDataManager.Result>> managerProvider,
      javax.a.a_2<Observable<List<NotificationChannel>>> channelsProvider,
      javax.a.a_2<PlayerController> playerProvider) {
    // These asserts run only when JVM assertions are enabled. With assertions off, a null provider
    // is stored here and fails only when a(...) first reads from it.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert channelsProvider != null;
    this.channelsProvider = channelsProvider;
    assert playerProvider != null;
    this.playerProvider = playerProvider;
  }

  public static a.b_2<DiscoveredCameraPlayerStatusView> create(
      javax.a.a_2<Observable<CameraDataManager.Result>> managerProvider,
      javax.a.a_2<Observable<List<NotificationChannel>>> channelsProvider,
      javax.a.a_2<PlayerController> playerProvider) {
      return new PlayerStatusViewInjector(managerProvider, channelsProvider, playerProvider);
  }

  @Override
  public void a(DiscoveredCameraPlayerStatusView instance) {
    // A null view is rejected before any field is written, so it is never left half-filled by this
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written in this order. If a later provider throws, the earlier fields stay
    // set.
    instance.cameraResults = managerProvider.b();
    instance.notificationChannels = channelsProvider.b();
    instance.playerController = playerProvider.b();
  }
}
