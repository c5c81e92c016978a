package E7;

/** kotlin Function0 under its R8 name: d() = invoke(). */
public interface a_2 {
    Object d();
}
