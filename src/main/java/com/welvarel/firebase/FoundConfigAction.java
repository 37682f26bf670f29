/*
 * Success callback for one lookup step. It logs the camera's own model, taken from lookup.camera
 * rather than from the queried segment, together with the decoded value.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DatabaseReference;

final class FoundConfigAction<T> implements rx.functions.Action1<T> {
   final DatabaseReference manufacturerRef;
   final CameraLookupFunction lookup;
   final String model;
   final String version;
   final String manufacturer;

   @Override
   public final void call(T it) {
      timber.log.Timber.d("CameraFinder: Found Camera Config for (" + this.lookup.camera.getCameraModel() + "): " + it + " ");
      // keepSynced(true) tells the Firebase client to keep this node cached and updated. It is
      // applied to the whole manufacturer node, so every version and model beneath it is covered.
      this.manufacturerRef.keepSynced(true);
   }

   FoundConfigAction(DatabaseReference manufacturerRef, CameraLookupFunction lookup, String model, String version, String manufacturer) {
      this.manufacturerRef = manufacturerRef;
      this.lookup = lookup;
      this.model = model;
      this.version = version;
      this.manufacturer = manufacturer;
   }
}
