package F7;

/** A shared mutable holder (Kotlin's Ref.ObjectRef) under the name the decompiled callers use. */
public final class p {
    public Object n;
}
