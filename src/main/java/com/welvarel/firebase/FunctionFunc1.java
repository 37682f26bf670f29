/*
 * Lets a Kotlin Function1 act as an RxJava Func1 by returning the function's result for each
 * argument.
 */
package com.welvarel.firebase;

final class FunctionFunc1 implements rx.functions.Func1 {
   private final kotlin.jvm.functions.Function1 function;

   @Override
   public final Object call(Object p1) {
      return this.function.invoke(p1);
   }

   FunctionFunc1(kotlin.jvm.functions.Function1 function) {
      this.function = function;
   }
}
