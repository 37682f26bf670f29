/*
 * Bridges a continuous reference listener to an Rx Emitter. Each data change becomes onNext, and a
 * cancelled listener becomes onError with the DatabaseError's exception. Nothing ever calls
 * onCompleted, so the stream ends only on error or unsubscription.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.c.b.j;

import rx.Emitter;

public final class ReferenceValueListener implements ValueEventListener {
   final Emitter emitter;

   @Override
   public void onCancelled(DatabaseError error) {
      j.b(error, "error");
      this.emitter.onError(error.toException());
   }

   @Override
   public void onDataChange(DataSnapshot snapshot) {
      j.b(snapshot, "snapshot");
      this.emitter.onNext(snapshot);
   }

   ReferenceValueListener(Emitter emitter) {
      this.emitter = emitter;
   }
}
