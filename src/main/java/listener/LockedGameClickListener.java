package listener;

/**
 * A locked trending game was tapped.
 */
public interface LockedGameClickListener {
    void onLockedGameClick();
}
