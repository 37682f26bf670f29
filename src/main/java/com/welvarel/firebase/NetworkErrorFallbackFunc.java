package com.welvarel.firebase;

import com.google.firebase.FirebaseNetworkException;

import rx.k;

/**
 * Rethrows network errors; every other error is replaced by the fallback Single.
 */
final class NetworkErrorFallbackFunc<T, R> implements rx.b.g<Throwable, k<? extends T>> {
   final k fallback;

   @Override
   public final k<? extends T> a(Throwable e) {
      return e instanceof FirebaseNetworkException?k.a(e):this.fallback;
   }

   NetworkErrorFallbackFunc(k fallback) {
      this.fallback = fallback;
   }
}
