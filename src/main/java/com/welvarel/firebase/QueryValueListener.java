package com.welvarel.firebase;

import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;
import com.google.firebase.database.m;

import kotlin.c.b.j;

import rx.e_2;

/**
 * Passes every query snapshot on to the emitter, and turns a database error into a terminal stream
 * error.
 */
public final class QueryValueListener implements m {
   final e_2 emitter;

   @Override
   public void a(b_2 error) {
      j.b(error, "error");
      this.emitter.a((Throwable)error.b());
   }

   @Override
   public void a(a_2 snapshot) {
      j.b(snapshot, "snapshot");
      this.emitter.a_(snapshot);
   }

   QueryValueListener(e_2 emitter) {
      this.emitter = emitter;
   }
}
