package a.a;

/** Short name kept for dagger.internal.Factory. */
public interface d_2<T> extends javax.a.a_2<T>, dagger.internal.Factory<T> {
}
