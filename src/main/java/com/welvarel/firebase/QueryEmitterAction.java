/*
 * Setup function run for each subscription in observeQuery. It attaches a ValueEventListener that
 * forwards every snapshot of the query to the emitter. It then makes a QueryCancelAction, holding
 * that listener, the emitter's cancellation.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import rx.Emitter;

final class QueryEmitterAction extends Lambda implements kotlin.jvm.functions.Function1 {
   final Query query;

   public final void emit(Emitter<DataSnapshot> emitter) {
      kotlin.c.b.j.b(emitter, "emitter");
      ValueEventListener listener = this.query.addValueEventListener(new QueryValueListener(emitter));
      // The listener returned by addValueEventListener is the one handed to the cancellation
      // action, so the same instance is available when the subscriber unsubscribes.
      emitter.setCancellation(new QueryCancelAction(listener, this, emitter));
   }

   QueryEmitterAction(Query query) {
      super(1);
      this.query = query;
   }

   @Override
   public Object invoke(Object emitter) {
      this.emit((Emitter)emitter);
      // Returning Unit satisfies the Function1 contract that ObjectActionFunction invokes.
      return Unit.INSTANCE;
   }
}
