package com.welvarel.firebase;

import kotlin.c.b.j;

/**
 * Wraps a Kotlin function as an Rx action; the return value is only null-checked, then dropped.
 */
final class ObjectConsumerFunction implements rx.b.b_2 {
   private final kotlin.c.a.b_2 function;

   @Override
   public final void a(Object p1) {
      j.a(this.function.a(p1), "invoke(...)");
   }

   ObjectConsumerFunction(kotlin.c.a.b_2 function) {
      this.function = function;
   }
}
