/*
 * Builds an rx.Single that reads one camera configuration from the path
 * table/MANUFACTURER/VERSION/MODEL and decodes it as clazz. All three segments are upper-cased,
 * and dots in the model become underscores. The read is logged on subscribe through
 * LookupLogAction. On success, FoundConfigAction keeps the manufacturer node synced. The static
 * queryWithDefaults$default swaps in the placeholder segments "DEFAULT" and "ANYMODEL" by mask bit
 * before calling query.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DatabaseReference;
import com.welvarel.data.DiscoveredCamera;

import kotlin.c.b.j;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class CameraLookupFunction extends Lambda {
   final DatabaseReference table;
   final Class clazz;
   final DiscoveredCamera camera;

   /**
    * Bit 2 replaces the version with "DEFAULT" and bit 4 replaces the model with "ANYMODEL". The
    * manufacturer is always passed through. Mask 4 gives query(m, v, "ANYMODEL"), and mask 6 gives
    * query(m, "DEFAULT", "ANYMODEL").
    */
   public static rx.Single queryWithDefaults$default(CameraLookupFunction lookup, String manufacturer, String version, String model, int mask, Object marker) {
      if((mask & 2) != 0) {
         version = "DEFAULT";
      }

      if((mask & 4) != 0) {
         model = "ANYMODEL";
      }

      return lookup.query(manufacturer, version, model);
   }

   public final rx.Single query(String manufacturer, String version, String model) {
      j.b(manufacturer, "manufacturer");
      j.b(version, "version");
      j.b(model, "model");
      String upperManufacturer = manufacturer.toUpperCase();
      j.a(upperManufacturer, "(this as java.lang.String).toUpperCase()");
      final DatabaseReference manufacturerRef = this.table.child(upperManufacturer);
      String upperModel = model.toUpperCase();
      j.a(upperModel, "(this as java.lang.String).toUpperCase()");
      // Realtime Database keys may not contain '.', so a model such as "m.1" is looked up as
      // "M_1". The version segment is only upper-cased.
      String cleanedModel = StringsKt.replace(upperModel, ".", "_", false);
      String upperVersion = version.toUpperCase();
      j.a(upperVersion, "(this as java.lang.String).toUpperCase()");
      DatabaseReference ref = manufacturerRef.child(upperVersion).child(cleanedModel);
      j.a(ref, "ref.child(version.toUppe\u2026se()).child(cleanedModel)");
      // The Single is lazy: nothing is read until subscription. LookupLogAction gets the cleaned
      // model, while FoundConfigAction gets the model as passed in.
      rx.Single found = FirebaseQueriesKt.singleReference(ref, this.clazz).doOnSubscribe(new LookupLogAction(cleanedModel, this, model, version, manufacturer)).doOnSuccess(new FoundConfigAction(manufacturerRef, this, model, version, manufacturer));
      j.a(found, "ref.child(version.toUppe\u2026                        }");
      rx.Single result = found;
      j.a(result, "table.child(manufacturer\u2026                        }");
      return result;
   }

   CameraLookupFunction(DatabaseReference table, Class clazz, DiscoveredCamera camera) {
      super(3);
      this.table = table;
      this.clazz = clazz;
      this.camera = camera;
   }
}
