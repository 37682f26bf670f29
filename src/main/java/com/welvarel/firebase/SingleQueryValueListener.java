package com.welvarel.firebase;

import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;
import com.google.firebase.database.m;

import kotlin.c.b.j;

import rx.l;

/**
 * Delivers one query snapshot to the Single, or its error as the failure.
 */
public final class SingleQueryValueListener implements m {
   final l emitter;

   @Override
   public void a(b_2 error) {
      j.b(error, "error");
      this.emitter.a((Throwable)error.b());
   }

   @Override
   public void a(a_2 snapshot) {
      j.b(snapshot, "snapshot");
      this.emitter.a(snapshot);
   }

   SingleQueryValueListener(l emitter) {
      this.emitter = emitter;
   }
}
