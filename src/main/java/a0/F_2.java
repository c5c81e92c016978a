package a0;

import E7.a_2;

import java.util.LinkedHashSet;
import java.util.Set;

/** A file-backed store: n gives its file; B holds the paths of the active stores, guarded by C. */
public class F_2 {
    public static final Set B = new LinkedHashSet();
    public static final Object C = new Object();

    public a_2 n;
}
