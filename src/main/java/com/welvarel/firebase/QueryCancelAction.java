/*
 * Ties a Firebase value listener's lifetime to an RxJava emitter: cancel() removes the stored
 * listener from the query held by the QueryEmitterAction passed in.
 */
package com.welvarel.firebase;

import com.google.firebase.database.ValueEventListener;

import rx.Emitter;

/**
 * Removes QueryEmitterAction's listener from its query when the emitter is cancelled.
 */
final class QueryCancelAction implements rx.functions.Cancellable {
   final ValueEventListener listener;
   final QueryEmitterAction outer;
   final Emitter emitter;

   @Override
   public final void cancel() {
      // This has to be the query the listener was added to, or it is not removed.
      this.outer.query.removeEventListener(this.listener);
   }

   QueryCancelAction(ValueEventListener listener, QueryEmitterAction outer, Emitter emitter) {
      this.listener = listener;
      this.outer = outer;
      this.emitter = emitter;
   }
}
