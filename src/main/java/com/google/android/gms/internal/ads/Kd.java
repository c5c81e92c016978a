package com.google.android.gms.internal.ads;

public final class Kd {
    private Kd() {
    }

    /** Returns value; a null one means it was read before it was set. */
    public static Object D(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
