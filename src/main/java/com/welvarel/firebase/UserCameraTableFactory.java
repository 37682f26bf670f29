/*
 * Builds Realtime Database references under a users table: userId/cameras for all of a user's
 * cameras, and userId/cameras/cameraId for one camera. The table name is fixed once, when the
 * class is initialized, from the OwlrConfig debug flag.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DatabaseReference;

import kotlin.c.b.j;

public final class UserCameraTableFactory {
   private final DatabaseReference tableReference;
   private static final String USERS_TABLE;
   public static final UserCameraTableFactory.UserCameraTableFactoryCompanion Companion = new UserCameraTableFactory.UserCameraTableFactoryCompanion(null);

   public final DatabaseReference userCamerasReference(String userId) {
      j.b(userId, "userId");
      // Example: with debug on, user "u1" gives users_dev/u1/cameras.
      DatabaseReference ref = this.tableReference.child(userId).child("cameras");
      j.a(ref, "tableReference\n         \u2026    .child(CHILD_CAMERAS)");
      return ref;
   }

   public final DatabaseReference cameraReference(String userId, String cameraId) {
      j.b(userId, "userId");
      j.b(cameraId, "cameraId");
      DatabaseReference ref = this.tableReference.child(userId).child("cameras").child(cameraId);
      j.a(ref, "tableReference\n         \u2026         .child(cameraId)");
      return ref;
   }

   public UserCameraTableFactory(com.google.firebase.database.FirebaseDatabase database) {
      j.b(database, "database");
      DatabaseReference usersTable = database.getReference(USERS_TABLE);
      j.a(usersTable, "database.getReference(TABLE_USERS)");
      this.tableReference = usersTable;
   }

   static {
      // Companion.isDebug throws until OwlrConfig.Companion.initialize has run. OwlrConfig must
      // therefore be initialized before this class is first used, or class initialization fails.
      // Changing the debug flag later does not change the table.
      String usersTable = OwlrConfig.Companion.isDebug()?"users_dev":"users_prod";
      USERS_TABLE = usersTable;
   }

   public static final class UserCameraTableFactoryCompanion {
      private UserCameraTableFactoryCompanion() {
      }

      public UserCameraTableFactoryCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
