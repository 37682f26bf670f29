package com.welvarel.firebase;

import com.google.firebase.database.a_2;
import com.google.firebase.database.c_2;
import com.google.firebase.database.m;

import kotlin.c.b.j;
import kotlin.c.b.k;
import kotlin.o;

import rx.e_2;

final class ReferenceEmitterAction extends k implements kotlin.c.a.b_2 {
   final c_2 reference;

   /**
    * Registers a listener for every value change and removes it when the emitter is cancelled, so
    * an unsubscribed stream stops listening.
    */
   public final void emit(e_2<a_2> emitter) {
      j.b(emitter, "emitter");
      m valueListener = (m)(new ReferenceValueListener(emitter));
      // The returned listener is the handle that the cancel action removes later.
      m listener = this.reference.a(valueListener);
      emitter.a((rx.b.e)(new ReferenceCancelAction(listener, this, emitter)));
   }

   ReferenceEmitterAction(c_2 reference) {
      super(1);
      this.reference = reference;
   }

   @Override
   public Object a(Object emitter) {
      this.emit((e_2)emitter);
      return o.a;
   }
}
