package com.welvarel.firebase;

import com.google.firebase.database.a_2;
import com.google.firebase.database.j;
import com.google.firebase.database.m;

import kotlin.c.b.k;
import kotlin.o;

import rx.e_2;

final class QueryEmitterAction extends k implements kotlin.c.a.b_2 {
   final j query;

   /**
    * Query version of ReferenceEmitterAction; the listener stays attached until the subscriber
    * cancels.
    */
   public final void emit(e_2<a_2> emitter) {
      kotlin.c.b.j.b(emitter, "emitter");
      m valueListener = (m)(new QueryValueListener(emitter));
      // Keep this handle, since cancellation removes exactly this listener.
      m listener = this.query.a(valueListener);
      emitter.a((rx.b.e)(new QueryCancelAction(listener, this, emitter)));
   }

   QueryEmitterAction(j query) {
      super(1);
      this.query = query;
   }

   @Override
   public Object a(Object emitter) {
      this.emit((e_2)emitter);
      return o.a;
   }
}
