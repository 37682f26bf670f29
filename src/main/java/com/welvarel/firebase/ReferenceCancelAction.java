/*
 * Cancellation for an RxJava emitter fed by a DatabaseReference listener: cancel() removes the
 * stored listener from the reference held by the ReferenceEmitterAction, so that reference stops
 * calling the listener afterwards.
 */
package com.welvarel.firebase;

import com.google.firebase.database.ValueEventListener;

import rx.Emitter;

/**
 * Removes ReferenceEmitterAction's listener from its reference when the emitter is cancelled.
 */
final class ReferenceCancelAction implements rx.functions.Cancellable {
   final ValueEventListener listener;
   final ReferenceEmitterAction outer;
   final Emitter emitter;

   @Override
   public final void cancel() {
      this.outer.reference.removeEventListener(this.listener);
   }

   ReferenceCancelAction(ValueEventListener listener, ReferenceEmitterAction outer, Emitter emitter) {
      this.listener = listener;
      this.outer = outer;
      this.emitter = emitter;
   }
}
