package com.welvarel.io.managers;

import com.welvarel.data.CameraConfig;
import com.welvarel.data.DiscoveredCamera;

import rx.Single;

/**
 * Looks up the configuration (stream and snapshot paths) of a camera.
 */
public interface DataManager {
  Single<CameraConfig> getCameraConfig(DiscoveredCamera camera);
}
