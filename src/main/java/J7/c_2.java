package J7;

import kotlin.ranges.IntProgression;

/** kotlin.ranges.IntRange under its R8 name: n = first, t = last (inclusive). */
public class c_2 extends IntProgression {
    public final int n;
    public final int t;

    public c_2(int first, int last, int step) {
        super(first, last, step);
        this.n = getFirst();
        this.t = getLast();
    }
}
