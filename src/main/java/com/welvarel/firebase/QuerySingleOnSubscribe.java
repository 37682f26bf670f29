/*
 * One-shot setup for singleQuery. It creates the listener and registers a QuerySingleCancelAction
 * holding it as the emitter's cancellation. Only then does it attach the listener with
 * addListenerForSingleValueEvent, so the query delivers at most one snapshot.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import rx.SingleEmitter;

final class QuerySingleOnSubscribe<T> implements rx.functions.Action1<SingleEmitter<DataSnapshot>> {
   final Query query;

   @Override
   public final void call(SingleEmitter<DataSnapshot> emitter) {
      SingleQueryValueListener listener = new SingleQueryValueListener(emitter);
      emitter.setCancellation(new QuerySingleCancelAction(listener, this, emitter));
      this.query.addListenerForSingleValueEvent(listener);
   }

   QuerySingleOnSubscribe(Query query) {
      this.query = query;
   }
}
