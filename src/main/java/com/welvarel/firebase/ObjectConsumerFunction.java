/*
 * Lets a Kotlin Function1 act as an RxJava Action1 by invoking the function on each value it
 * receives.
 */
package com.welvarel.firebase;

import kotlin.c.b.j;

final class ObjectConsumerFunction implements rx.functions.Action1 {
   private final kotlin.jvm.functions.Function1 function;

   @Override
   public final void call(Object p1) {
      j.a(this.function.invoke(p1), "invoke(...)");
   }

   ObjectConsumerFunction(kotlin.jvm.functions.Function1 function) {
      this.function = function;
   }
}
