/*
 * Map step of getCameraConfig that converts each FirebaseCameraConfig to a CameraConfig through
 * toModel. One shared INSTANCE serves every call.
 */
package com.welvarel.firebase;

import com.welvarel.data.CameraConfig;
import com.welvarel.firebase.entities.FirebaseCameraConfig;

final class ToCameraConfigFunc<T, R> implements rx.functions.Func1 {
   public static final ToCameraConfigFunc INSTANCE;

   @Override
   public Object call(Object o) {
      // An input that is not a FirebaseCameraConfig fails here with ClassCastException.
      return call((FirebaseCameraConfig) o);
   }

   public final CameraConfig call(FirebaseCameraConfig it) {
      return it.toModel();
   }

   ToCameraConfigFunc() {
   }

   static {
      ToCameraConfigFunc instance = new ToCameraConfigFunc();
      INSTANCE = instance;
   }
}
