package P4;

import J7.c_2;

public final class b_2 {
    private b_2() {
    }

    /** kotlin's `from until to`: from .. to - 1. */
    public static c_2 j(int from, int to) {
        return new c_2(from, to - 1, 1);
    }
}
