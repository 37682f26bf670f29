package com.welvarel.firebase;

import kotlin.c.b.j;

/**
 * Lets a Kotlin function serve as a task failure listener; the function's result is ignored.
 */
final class FunctionOnFailureListener implements com.google.android.gms.tasks.b_2 {
   private final kotlin.c.a.b_2 function;

   @Override
   public final void a(Exception p0) {
      j.b(p0, "p0");
      j.a(this.function.a(p0), "invoke(...)");
   }

   FunctionOnFailureListener(kotlin.c.a.b_2 function) {
      this.function = function;
   }
}
