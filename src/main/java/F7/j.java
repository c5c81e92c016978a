package F7;

/** Kotlin's Lambda base under the name the decompiled callers use. */
public abstract class j extends kotlin.jvm.internal.Lambda {
    public j(int arity) {
        super(arity);
    }
}
