package a;

/** Short name kept for dagger.MembersInjector: a() is injectMembers(). */
public interface b_2<T> extends dagger.MembersInjector<T> {
  void a(T instance);

  default void injectMembers(T instance) {
    // This only forwards, so implementations put their injection in a().
    a(instance);
  }
}
