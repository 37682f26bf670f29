package com.welvarel.firebase;

import com.google.firebase.database.c_2;

/**
 * Runs on a successful lookup; it logs the camera's own model together with the result.
 */
final class FoundConfigAction<T> implements rx.b.b_2<T> {
   final c_2 manufacturerRef;
   final CameraLookupFunction lookup;
   final String model;
   final String version;
   final String manufacturer;

   @Override
   public final void a(T it) {
      d.a.a_2.a("CameraFinder: Found Camera Config for (" + this.lookup.camera.getCameraModel() + "): " + it + " ");
      // Keeps this manufacturer's subtree synced, so later lookups under it can be served locally.
      this.manufacturerRef.a(true);
   }

   FoundConfigAction(c_2 manufacturerRef, CameraLookupFunction lookup, String model, String version, String manufacturer) {
      this.manufacturerRef = manufacturerRef;
      this.lookup = lookup;
      this.model = model;
      this.version = version;
      this.manufacturer = manufacturer;
   }
}
