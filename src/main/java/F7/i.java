package F7;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under short names: a areEqual, c
 * checkNotNull, e checkNotNullExpressionValue, f checkNotNullParameter, l throwNpe, m
 * throwUninitializedPropertyAccessException.
 */
public final class i {
    private i() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void l() {
        Intrinsics.throwNpe();
    }

    public static void m(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
