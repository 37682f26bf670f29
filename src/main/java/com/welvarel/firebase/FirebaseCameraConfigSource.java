package com.welvarel.firebase;

import com.google.firebase.database.c_2;
import com.welvarel.data.CameraConfig;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.firebase.entities.FirebaseCameraConfig;
import com.welvarel.io.managers.DataManager;

import kotlin.c.b.j;

import rx.k;

public final class FirebaseCameraConfigSource implements DataManager {
   private final FirebaseCameraRepository firebase;

   @Override
   public k<CameraConfig> getCameraConfig(DiscoveredCamera camera) {
      j.b(camera, "camera");
      // The config is looked up in the config table and then converted to the app model by
      // ToCameraConfigFunc.
      k found = FirebaseCameraConfigSource.CameraTreeFinder.INSTANCE.find(this.firebase.getConfigTable2(), camera, FirebaseCameraConfig.class);
      rx.b.g toModel = (rx.b.g)ToCameraConfigFunc.INSTANCE;
      k cameraConfig = found.d(toModel);
      j.a(cameraConfig, "FirebaseCameraTreeFinder\u2026    .map { it.toModel() }");
      return cameraConfig;
   }

   public FirebaseCameraConfigSource(FirebaseCameraRepository firebase) {
      j.b(firebase, "firebase");
      this.firebase = firebase;
   }

   /**
    * Resolves a config by trying progressively more general database paths for a camera.
    */
   public static final class CameraTreeFinder {
      public static final CameraTreeFinder INSTANCE;

      public final <T> k<T> find(c_2 table, DiscoveredCamera camera, Class<T> clazz) {
         j.b(table, "table");
         j.b(camera, "camera");
         j.b(clazz, "clazz");
         CameraLookupFunction lookup = new CameraLookupFunction(table, clazz, camera);
         ErrorFallbackCombiner combiner = ErrorFallbackCombiner.INSTANCE;
         String manufacturer = camera.getCameraManufacturer();
         String version = camera.getCameraVersion();
         // A camera with no version is looked up under DEFAULT.
         if(version == null) {
            version = "DEFAULT";
         }

         String model = camera.getCameraModel();
         k exactMatch = lookup.query(manufacturer, version, model);
         String anyModelManufacturer = camera.getCameraManufacturer();
         String anyModelVersion = camera.getCameraVersion();
         if(anyModelVersion == null) {
            anyModelVersion = "DEFAULT";
         }

         // exact model first, then any model of that version, then the manufacturer's defaults
         k result = combiner.combine(combiner.combine(exactMatch, CameraLookupFunction.queryWithDefaults$default(lookup, anyModelManufacturer, anyModelVersion, (String)null, 4, (Object)null)), CameraLookupFunction.queryWithDefaults$default(lookup, camera.getCameraManufacturer(), (String)null, (String)null, 6, (Object)null));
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
