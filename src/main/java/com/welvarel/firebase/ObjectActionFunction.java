/*
 * Lets a Kotlin Function1 act as an RxJava Action1. It invokes the function on each value, and
 * observeReference and observeQuery use it to wrap their emitter setup.
 */
package com.welvarel.firebase;

import kotlin.c.b.j;

final class ObjectActionFunction implements rx.functions.Action1 {
   private final kotlin.jvm.functions.Function1 function;

   @Override
   public final void call(Object p1) {
      j.a(this.function.invoke(p1), "invoke(...)");
   }

   ObjectActionFunction(kotlin.jvm.functions.Function1 function) {
      this.function = function;
   }
}
