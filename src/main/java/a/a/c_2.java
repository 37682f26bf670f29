package a.a;

import javax.inject.Provider;

/** Short name kept for dagger.internal.DoubleCheck: a() is provider(), b() is lazy(). */
public final class c_2 {
  private c_2() {
  }

  public static <T> javax.a.a_2<T> a(Provider<T> delegate) {
    Provider<T> scoped = dagger.internal.DoubleCheck.provider(delegate);
    // The delegate's get() runs at most once; every later call returns that same cached value.
    return scoped::get;
  }

  public static <T> dagger.Lazy<T> b(Provider<T> provider) {
    return dagger.internal.DoubleCheck.lazy(provider);
  }
}
