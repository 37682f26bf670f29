/*
 * Subscribe-time callback for one lookup step. It logs the manufacturer and version as given, plus
 * the cleaned model used in the path.
 */
package com.welvarel.firebase;

final class LookupLogAction implements rx.functions.Action0 {
   final String cleanedModel;
   final CameraLookupFunction lookup;
   final String model;
   final String version;
   final String manufacturer;

   @Override
   public final void call() {
      // Example: "CameraFinder: Looking for abc, v2, M_1".
      timber.log.Timber.d("CameraFinder: Looking for " + this.manufacturer + ", " + this.version + ", " + this.cleanedModel);
   }

   LookupLogAction(String cleanedModel, CameraLookupFunction lookup, String model, String version, String manufacturer) {
      this.cleanedModel = cleanedModel;
      this.lookup = lookup;
      this.model = model;
      this.version = version;
      this.manufacturer = manufacturer;
   }
}
