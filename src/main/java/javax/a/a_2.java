package javax.a;

/** Short name kept for javax.inject.Provider: b() is get(). */
public interface a_2<T> extends javax.inject.Provider<T> {
  T b();

  default T get() {
    return b();
  }
}
