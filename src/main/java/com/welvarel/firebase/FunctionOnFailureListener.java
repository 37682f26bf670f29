/*
 * Lets a Kotlin Function1 serve as a Play services task OnFailureListener by invoking it with the
 * exception each failure delivers.
 */
package com.welvarel.firebase;

import kotlin.c.b.j;

final class FunctionOnFailureListener implements com.google.android.gms.tasks.OnFailureListener {
   private final kotlin.jvm.functions.Function1 function;

   @Override
   public final void onFailure(Exception p0) {
      j.b(p0, "p0");
      j.a(this.function.invoke(p0), "invoke(...)");
   }

   FunctionOnFailureListener(kotlin.jvm.functions.Function1 function) {
      this.function = function;
   }
}
