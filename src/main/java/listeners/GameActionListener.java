package listeners;

import listener.LockedGameClickListener;

/**
 * LockedGameClickListener of the home screen: a tapped locked game shows the unlock dialog.
 */
public interface GameActionListener extends LockedGameClickListener {
    void showLockDialog();

    @Override
    default void onLockedGameClick() {
        showLockDialog();
    }
}
