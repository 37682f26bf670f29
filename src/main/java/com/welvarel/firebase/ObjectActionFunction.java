package com.welvarel.firebase;

import kotlin.c.b.j;

/**
 * Adapts a Kotlin function to an Rx action and discards its Unit result.
 */
final class ObjectActionFunction implements rx.b.b_2 {
   private final kotlin.c.a.b_2 function;

   @Override
   public final void a(Object p1) {
      j.a(this.function.a(p1), "invoke(...)");
   }

   ObjectActionFunction(kotlin.c.a.b_2 function) {
      this.function = function;
   }
}
