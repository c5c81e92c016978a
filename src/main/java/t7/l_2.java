package t7;

import kotlin.Unit;

/** kotlin.Unit under its R8 name: a = Unit.INSTANCE. */
public final class l_2 {
    public static final Unit a = Unit.INSTANCE;

    private l_2() {
    }
}
