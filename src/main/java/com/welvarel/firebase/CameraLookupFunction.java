package com.welvarel.firebase;

import com.google.firebase.database.c_2;
import com.welvarel.data.DiscoveredCamera;

import java.lang.reflect.Type;

import kotlin.c.b.j;
import kotlin.c.b.k;
import kotlin.h.m;

final class CameraLookupFunction extends k {
   final c_2 table;
   final Class clazz;
   final DiscoveredCamera camera;

   /**
    * Bit 2 replaces the version with DEFAULT and bit 4 replaces the model with ANYMODEL; any other
    * bits are ignored.
    */
   public static rx.k queryWithDefaults$default(CameraLookupFunction lookup, String manufacturer, String version, String model, int mask, Object marker) {
      if((mask & 2) != 0) {
         version = "DEFAULT";
      }

      if((mask & 4) != 0) {
         model = "ANYMODEL";
      }

      return lookup.query(manufacturer, version, model);
   }

   /**
    * Builds the path table/MANUFACTURER/VERSION/MODEL, with every part upper-cased.
    */
   public final rx.k query(String manufacturer, String version, String model) {
      j.b(manufacturer, "manufacturer");
      j.b(version, "version");
      j.b(model, "model");
      c_2 tableRef = this.table;
      String upperManufacturer = manufacturer.toUpperCase();
      j.a(upperManufacturer, "(this as java.lang.String).toUpperCase()");
      final c_2 manufacturerRef = tableRef.a(upperManufacturer);
      String upperModel = model.toUpperCase();
      j.a(upperModel, "(this as java.lang.String).toUpperCase()");
      // Dots are not allowed in database keys, so "ab.1" becomes "AB_1".
      String cleanedModel = m.a(upperModel, ".", "_", false, 4, (Object)null);
      String upperVersion = version.toUpperCase();
      j.a(upperVersion, "(this as java.lang.String).toUpperCase()");
      c_2 ref = manufacturerRef.a(upperVersion).a(cleanedModel);
      j.a(ref, "ref.child(version.toUppe\u2026se()).child(cleanedModel)");
      // The lookup is logged at subscription, and each successful match runs FoundConfigAction.
      rx.k found = FirebaseQueriesKt.singleReference(ref, (Type)this.clazz).a((rx.b.a_2)(new LookupLogAction(cleanedModel, this, model, version, manufacturer))).c((rx.b.b_2)(new FoundConfigAction(manufacturerRef, this, model, version, manufacturer)));
      j.a(found, "ref.child(version.toUppe\u2026                        }");
      rx.k result = found;
      j.a(result, "table.child(manufacturer\u2026                        }");
      return result;
   }

   CameraLookupFunction(c_2 table, Class clazz, DiscoveredCamera camera) {
      super(3);
      this.table = table;
      this.clazz = clazz;
      this.camera = camera;
   }
}
