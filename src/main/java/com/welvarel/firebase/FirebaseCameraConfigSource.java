/*
 * Supplies a CameraConfig for a discovered camera by searching the repository's config table.
 * CameraTreeFinder runs up to three path lookups, each one more general than the last. Each step
 * runs only when the previous one failed with an error other than a network error. The decoded
 * FirebaseCameraConfig is then mapped to the model through ToCameraConfigFunc.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DatabaseReference;
import com.welvarel.data.CameraConfig;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.firebase.entities.FirebaseCameraConfig;
import com.welvarel.io.managers.DataManager;

import kotlin.c.b.j;

import rx.Single;

public final class FirebaseCameraConfigSource implements DataManager {
   private final FirebaseCameraRepository firebase;

   @Override
   public Single<CameraConfig> getCameraConfig(DiscoveredCamera camera) {
      j.b(camera, "camera");
      Single found = FirebaseCameraConfigSource.CameraTreeFinder.INSTANCE.find(this.firebase.getConfigTable(), camera, FirebaseCameraConfig.class);
      Single cameraConfig = found.map(ToCameraConfigFunc.INSTANCE);
      j.a(cameraConfig, "FirebaseCameraTreeFinder\u2026    .map { it.toModel() }");
      return cameraConfig;
   }

   public FirebaseCameraConfigSource(FirebaseCameraRepository firebase) {
      j.b(firebase, "firebase");
      this.firebase = firebase;
   }

   public static final class CameraTreeFinder {
      public static final CameraTreeFinder INSTANCE;

      /**
       * Generic over clazz, so the same fallback search can decode any entity stored under the
       * manufacturer/version/model tree.
       */
      public final <T> Single<T> find(DatabaseReference table, DiscoveredCamera camera, Class<T> clazz) {
         j.b(table, "table");
         j.b(camera, "camera");
         j.b(clazz, "clazz");
         CameraLookupFunction lookup = new CameraLookupFunction(table, clazz, camera);
         ErrorFallbackCombiner combiner = ErrorFallbackCombiner.INSTANCE;
         String manufacturer = camera.getCameraManufacturer();
         String version = camera.getCameraVersion();
         // A camera without a version is searched under "DEFAULT" in every step, so its second and
         // third lookups hit the same path.
         if(version == null) {
            version = "DEFAULT";
         }

         String model = camera.getCameraModel();
         Single exactMatch = lookup.query(manufacturer, version, model);
         String anyModelManufacturer = camera.getCameraManufacturer();
         String anyModelVersion = camera.getCameraVersion();
         if(anyModelVersion == null) {
            anyModelVersion = "DEFAULT";
         }

         // exact model first, then any model of that version, then the manufacturer's defaults
         Single result = combiner.combine(combiner.combine(exactMatch, CameraLookupFunction.queryWithDefaults$default(lookup, anyModelManufacturer, anyModelVersion, null, 4, null)), CameraLookupFunction.queryWithDefaults$default(lookup, camera.getCameraManufacturer(), null, null, 6, null));
         return result;
      }

      private CameraTreeFinder() {
      }

      static {
         CameraTreeFinder instance = new CameraTreeFinder();
         INSTANCE = instance;
      }
   }
}
