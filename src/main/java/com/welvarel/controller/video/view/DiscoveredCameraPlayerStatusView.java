/*
 * A FrameLayout holding public fields for camera results, notification channel lists and a player
 * controller. Nothing in the class sets them, so they stay null until assigned from outside.
 */
package com.welvarel.controller.video.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.welvarel.data.NotificationChannel;
import com.welvarel.io.managers.CameraDataManager;
import com.welvarel.ui.activities.player.PlayerController;

import java.util.List;

import rx.Observable;

/** The player's camera status; PlayerStatusViewInjector fills its fields. */
public class DiscoveredCameraPlayerStatusView extends FrameLayout {
  public Observable<CameraDataManager.Result> cameraResults;

  public Observable<List<NotificationChannel>> notificationChannels;

  public PlayerController playerController;

  public DiscoveredCameraPlayerStatusView(Context context) {
    super(context);
  }
}
