package a.a;

/** Short name kept for dagger.internal.Preconditions: a() is checkNotNull(reference, message). */
public final class g {
  private g() {
  }

  public static <T> T a(T reference, String errorMessage) {
    // Returns the reference itself; a null one throws with errorMessage.
    return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
  }
}
