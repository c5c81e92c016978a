package refs;

import java.lang.ref.WeakReference;

/**
 * Weak hold on the launch screen for the Remote Config callbacks, so a pending fetch does not keep
 * a closed screen alive.
 */
public final class ActivityRef {
    private final WeakReference<Object> reference;

    public ActivityRef(Object activity) {
        this.reference = new WeakReference<>(activity);
    }

    public Object get() {
        return reference.get();
    }
}
