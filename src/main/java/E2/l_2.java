package E2;

/** Holds the current page (v) that PageChangeDispatcher's default kind records. */
public class l_2 {
    public int v;
}
