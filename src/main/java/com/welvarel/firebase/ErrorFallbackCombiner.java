/*
 * Chains two rx.Single values so that a failure of the first switches to the second. A
 * FirebaseNetworkException is the exception: NetworkErrorFallbackFunc passes it on as an error.
 * One shared INSTANCE serves every caller.
 */
package com.welvarel.firebase;

import kotlin.c.b.j;
import kotlin.jvm.internal.Lambda;

final class ErrorFallbackCombiner extends Lambda implements kotlin.jvm.functions.Function2 {
   public static final ErrorFallbackCombiner INSTANCE;

   @Override
   public Object invoke(Object first, Object second) {
      return this.combine((rx.Single)first, (rx.Single)second);
   }

   public final rx.Single combine(rx.Single receiver, rx.Single next) {
      j.b(receiver, "$receiver");
      j.b(next, "next");
      // The fallback is subscribed only after receiver fails, so chained lookups run one after
      // another, never in parallel.
      rx.Single withFallback = receiver.onErrorResumeNext(new NetworkErrorFallbackFunc<>(next));
      j.a(withFallback, "onErrorResumeNext {\n    \u2026      }\n                }");
      return withFallback;
   }

   ErrorFallbackCombiner() {
      super(2);
   }

   static {
      ErrorFallbackCombiner instance = new ErrorFallbackCombiner();
      INSTANCE = instance;
   }
}
