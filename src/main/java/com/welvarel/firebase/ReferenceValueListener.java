package com.welvarel.firebase;

import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;
import com.google.firebase.database.m;

import kotlin.c.b.j;

import rx.e_2;

/**
 * Forwards each value snapshot to the emitter; a database error ends the stream with the
 * wrong-type error it carries.
 */
public final class ReferenceValueListener implements m {
   final e_2 emitter;

   @Override
   public void a(b_2 error) {
      j.b(error, "error");
      // After this error the emitter accepts no further snapshots.
      this.emitter.a((Throwable)error.b());
   }

   @Override
   public void a(a_2 snapshot) {
      j.b(snapshot, "snapshot");
      this.emitter.a_(snapshot);
   }

   ReferenceValueListener(e_2 emitter) {
      this.emitter = emitter;
   }
}
