package com.welvarel.firebase;

import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;
import com.google.firebase.database.m;

import kotlin.c.b.j;

import rx.l;

/**
 * Completes the Single with the first snapshot, or fails it with the database error.
 */
public final class SingleReferenceValueListener implements m {
   final l emitter;

   @Override
   public void a(b_2 error) {
      j.b(error, "error");
      this.emitter.a((Throwable)error.b());
   }

   @Override
   public void a(a_2 snapshot) {
      j.b(snapshot, "snapshot");
      // A Single takes one value, so any later callback has no effect.
      this.emitter.a(snapshot);
   }

   SingleReferenceValueListener(l emitter) {
      this.emitter = emitter;
   }
}
