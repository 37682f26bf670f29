/*
 * Serves as a Single's cancellation: cancel() removes the stored SingleQueryValueListener from the
 * query held by the QuerySingleOnSubscribe it was given, so that query stops calling it.
 */
package com.welvarel.firebase;

import rx.SingleEmitter;

/**
 * Detaches QuerySingleOnSubscribe's listener from its query when the Single is unsubscribed.
 */
final class QuerySingleCancelAction implements rx.functions.Cancellable {
   final SingleQueryValueListener listener;
   final QuerySingleOnSubscribe outer;
   final SingleEmitter emitter;

   @Override
   public final void cancel() {
      this.outer.query.removeEventListener(this.listener);
   }

   QuerySingleCancelAction(SingleQueryValueListener listener, QuerySingleOnSubscribe outer, SingleEmitter emitter) {
      this.listener = listener;
      this.outer = outer;
      this.emitter = emitter;
   }
}
