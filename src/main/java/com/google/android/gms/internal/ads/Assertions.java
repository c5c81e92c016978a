package com.google.android.gms.internal.ads;

public final class Assertions {
    private Assertions() {
    }

    /** Returns value; a null one means it was read before it was set. */
    public static Object checkStateNotNull(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
