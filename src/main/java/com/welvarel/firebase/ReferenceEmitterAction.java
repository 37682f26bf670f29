/*
 * Setup function run for each subscription in observeReference. It attaches a ValueEventListener
 * that forwards every snapshot at the reference to the emitter. It then makes a
 * ReferenceCancelAction, holding that listener, the emitter's cancellation.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import kotlin.c.b.j;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import rx.Emitter;

final class ReferenceEmitterAction extends Lambda implements kotlin.jvm.functions.Function1 {
   final DatabaseReference reference;

   public final void emit(Emitter<DataSnapshot> emitter) {
      j.b(emitter, "emitter");
      ValueEventListener listener = this.reference.addValueEventListener(new ReferenceValueListener(emitter));
      // The listener instance returned by addValueEventListener is the one passed to the
      // cancellation action.
      emitter.setCancellation(new ReferenceCancelAction(listener, this, emitter));
   }

   ReferenceEmitterAction(DatabaseReference reference) {
      super(1);
      this.reference = reference;
   }

   @Override
   public Object invoke(Object emitter) {
      this.emit((Emitter)emitter);
      // Returning Unit satisfies the Function1 contract that ObjectActionFunction invokes.
      return Unit.INSTANCE;
   }
}
