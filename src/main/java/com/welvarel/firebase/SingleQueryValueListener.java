/*
 * Bridges a single-value query listener to a SingleEmitter. The first data change completes the
 * Single through onSuccess, and a cancelled listener fails it through onError with the
 * DatabaseError's exception.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.c.b.j;

import rx.SingleEmitter;

public final class SingleQueryValueListener implements ValueEventListener {
   final SingleEmitter emitter;

   @Override
   public void onCancelled(DatabaseError error) {
      j.b(error, "error");
      this.emitter.onError(error.toException());
   }

   @Override
   public void onDataChange(DataSnapshot snapshot) {
      j.b(snapshot, "snapshot");
      this.emitter.onSuccess(snapshot);
   }

   SingleQueryValueListener(SingleEmitter emitter) {
      this.emitter = emitter;
   }
}
