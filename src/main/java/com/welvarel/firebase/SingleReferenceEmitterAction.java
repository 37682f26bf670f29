/*
 * Connects a DatabaseReference to an RxJava Single: each call registers a new
 * SingleReferenceValueListener bound to that Single's emitter and sets a cancellation that removes
 * exactly that listener.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import rx.SingleEmitter;

/**
 * Delivers the reference's value to a Single; the listener is removed when the Single ends.
 */
final class SingleReferenceEmitterAction implements rx.functions.Action1<SingleEmitter<DataSnapshot>> {
   final DatabaseReference reference;

   @Override
   public final void call(SingleEmitter<DataSnapshot> emitter) {
      // addValueEventListener returns the listener it was given, and the cancellation lambda
      // captures it.
      final ValueEventListener listener = this.reference.addValueEventListener(new SingleReferenceValueListener(emitter));
      emitter.setCancellation(() -> this.reference.removeEventListener(listener));
   }

   SingleReferenceEmitterAction(DatabaseReference reference) {
      this.reference = reference;
   }
}
