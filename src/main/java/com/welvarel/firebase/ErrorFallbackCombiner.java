package com.welvarel.firebase;

import kotlin.c.b.j;
import kotlin.c.b.k;

/**
 * Chains two Singles so that the second runs only if the first fails.
 */
final class ErrorFallbackCombiner extends k implements kotlin.c.a.c_2 {
   public static final ErrorFallbackCombiner INSTANCE;

   @Override
   public Object invoke(Object first, Object second) {
      return this.combine((rx.k)first, (rx.k)second);
   }

   public final rx.k combine(rx.k receiver, rx.k next) {
      j.b(receiver, "$receiver");
      j.b(next, "next");
      // Network failures pass through unchanged, and every other error switches to next.
      rx.k withFallback = receiver.f((rx.b.g)(new NetworkErrorFallbackFunc<>(next)));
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
