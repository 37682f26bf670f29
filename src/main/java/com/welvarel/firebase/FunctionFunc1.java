package com.welvarel.firebase;

/**
 * Adapts a Kotlin function to an Rx Func1 and returns the function's result unchanged.
 */
final class FunctionFunc1 implements rx.b.g {
   private final kotlin.c.a.b_2 function;

   @Override
   public final Object a(Object p1) {
      return this.function.a(p1);
   }

   FunctionFunc1(kotlin.c.a.b_2 function) {
      this.function = function;
   }
}
