package listeners;

import listener.LockedGameClickListener;

/**
 * LockedGameClickListener of the trending screen: a tapped locked game shows the unlock dialog.
 */
public interface GameListCallback extends LockedGameClickListener {
    void populateGames();

    @Override
    default void onLockedGameClick() {
        populateGames();
    }
}
