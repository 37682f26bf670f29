/*
 * Holds process-wide build settings in static fields: debug flag, build type, flavor, and whether
 * they have been initialized. Companion.initialize writes all three values and then marks the
 * config initialized. The companion's isDebug, getFlavor and isDevelopment throw
 * IllegalStateException before that. The static getters on OwlrConfig itself read the fields with
 * no check, returning the defaults until then.
 */
package com.welvarel.firebase;

import kotlin.c.b.j;
import kotlin.text.StringsKt;

public final class OwlrConfig {
   private static String buildType = "release";
   private static boolean initialized;
   private static String flavor = "dev";
   private static boolean debug;
   public static final OwlrConfig.OwlrConfigCompanion Companion = new OwlrConfig.OwlrConfigCompanion(null);

   public static final void setBuildType(String value) {
      buildType = value;
   }

   public static final void setInitialized(boolean value) {
      initialized = value;
   }

   public static final boolean isInitialized() {
      return initialized;
   }

   public static final void setFlavor(String value) {
      flavor = value;
   }

   public static final void setDebug(boolean value) {
      debug = value;
   }

   public static final boolean isDebug() {
      return debug;
   }

   public static final String getFlavor() {
      return flavor;
   }

   public static final class OwlrConfigCompanion {
      public final void setDebug(boolean value) {
         OwlrConfig.setDebug(value);
      }

      public final boolean isDebug() {
         if(!OwlrConfig.isInitialized()) {
            throw new IllegalStateException("You must Init OwlrConfig.class");
         } else {
            return OwlrConfig.isDebug();
         }
      }

      public final void setBuildType(String value) {
         j.b(value, "<set-?>");
         OwlrConfig.setBuildType(value);
      }

      public final void setFlavor(String value) {
         j.b(value, "<set-?>");
         OwlrConfig.setFlavor(value);
      }

      public final String getFlavor() {
         if(!OwlrConfig.isInitialized()) {
            throw new IllegalStateException("You must Init OwlrConfig.class");
         } else {
            return OwlrConfig.getFlavor();
         }
      }

      public final boolean isDevelopment() {
         if(!OwlrConfig.isInitialized()) {
            throw new IllegalStateException("You must Init OwlrConfig.class");
         } else {
            // True when debug is on, or when the flavor contains "dev" ignoring case. For example,
            // flavor "qaDev" gives true, while "prod" with debug off gives false.
            return OwlrConfig.Companion.isDebug() || StringsKt.contains(OwlrConfig.Companion.getFlavor(), "dev", true);
         }
      }

      public final void initialize(boolean debug, String buildType, String flavor) {
         j.b(buildType, "buildType");
         j.b(flavor, "flavor");
         this.setDebug(debug);
         this.setBuildType(buildType);
         this.setFlavor(flavor);
         // initialized is set only after debug, build type and flavor are stored.
         OwlrConfig.setInitialized(true);
      }

      private OwlrConfigCompanion() {
      }

      /**
       * Kotlin-style synthetic constructor, called with null when the static Companion field is
       * created.
       */
      public OwlrConfigCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
