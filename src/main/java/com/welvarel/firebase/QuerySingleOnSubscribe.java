package com.welvarel.firebase;

import com.google.firebase.database.a_2;
import com.google.firebase.database.j;
import com.google.firebase.database.m;

import rx.l;

/**
 * Reads the query once and delivers the result to a Single.
 */
final class QuerySingleOnSubscribe<T> implements rx.b.b_2<l<a_2>> {
   final j query;

   @Override
   public final void a(l<a_2> emitter) {
      j target = this.query;
      SingleQueryValueListener listener = new SingleQueryValueListener(emitter);
      // The cancel action is set before the listener is attached, so an early unsubscribe can
      // still detach it.
      emitter.a((rx.b.e)(new QuerySingleCancelAction(listener, this, emitter)));
      target.b((m)listener);
   }

   QuerySingleOnSubscribe(j query) {
      this.query = query;
   }
}
