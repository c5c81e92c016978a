package o6;

import a0.i;

/** Wraps an a0.i (StoreProvider's default kind). */
public final class n_2 {
    public final i source;

    public n_2(i source) {
        this.source = source;
    }
}
