package com.welvarel.firebase;

import com.google.firebase.database.c_2;

import kotlin.c.b.j;

/**
 * Builds references beneath the users table, at users/<userId>/cameras.
 */
public final class UserCameraTableFactory {
   private final c_2 tableReference;
   private static final String USERS_TABLE;
   public static final UserCameraTableFactory.UserCameraTableFactoryCompanion Companion = new UserCameraTableFactory.UserCameraTableFactoryCompanion((kotlin.c.b.g)null);

   public final c_2 userCamerasReference(String userId) {
      j.b(userId, "userId");
      c_2 ref = this.tableReference.a(userId).a("cameras");
      j.a(ref, "tableReference\n         \u2026    .child(CHILD_CAMERAS)");
      return ref;
   }

   public final c_2 cameraReference(String userId, String cameraId) {
      j.b(userId, "userId");
      j.b(cameraId, "cameraId");
      c_2 ref = this.tableReference.a(userId).a("cameras").a(cameraId);
      j.a(ref, "tableReference\n         \u2026         .child(cameraId)");
      return ref;
   }

   public UserCameraTableFactory(com.google.firebase.database.e database) {
      j.b(database, "database");
      c_2 usersTable = database.a(USERS_TABLE);
      j.a(usersTable, "database.getReference(TABLE_USERS)");
      this.tableReference = usersTable;
   }

   static {
      // OwlrConfig must be initialized before this class loads, or the getter throws. The debug
      // value read here is fixed for the life of the process.
      String usersTable = OwlrConfig.Companion.isDebug()?"users_dev":"users_prod";
      USERS_TABLE = usersTable;
   }

   public static final class UserCameraTableFactoryCompanion {
      private UserCameraTableFactoryCompanion() {
      }

      public UserCameraTableFactoryCompanion(kotlin.c.b.g marker) {
         this();
      }
   }
}
