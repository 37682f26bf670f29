/*
 * Error handler for onErrorResumeNext. A FirebaseNetworkException is re-emitted unchanged, which
 * stops the fallback chain. Any other error is replaced by the stored fallback Single.
 */
package com.welvarel.firebase;

import com.google.firebase.FirebaseNetworkException;

import rx.Single;

final class NetworkErrorFallbackFunc<T, R> implements rx.functions.Func1<Throwable, Single<? extends T>> {
   final Single fallback;

   @Override
   public final Single<? extends T> call(Throwable e) {
      return e instanceof FirebaseNetworkException?Single.error(e):this.fallback;
   }

   NetworkErrorFallbackFunc(Single fallback) {
      this.fallback = fallback;
   }
}
