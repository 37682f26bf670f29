// Host shim, stands in for android's com.android.internal.util.Predicate: gone from android-all
// after API 25, still referenced by Fresco 1.x's ImagePipeline.
package com.android.internal.util;

public interface Predicate<T> { boolean apply(T t); }
