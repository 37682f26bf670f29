package kotlin.c.b;

/**
 * Short name kept for kotlin.jvm.internal.Intrinsics: a() is checkExpressionValueIsNotNull,
 * b() is checkParameterIsNotNull.
 */
public final class j {
  private j() {
  }

  public static void a(Object value, String expression) {
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
  }

  public static void b(Object value, String paramName) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, paramName);
  }
}
