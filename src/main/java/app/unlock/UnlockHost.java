package app.unlock;

/**
 * The trending games adapter as the rate dialog sees it: once a rating unlocks the games, its
 * listener redraws the rows without their locks.
 */
public abstract class UnlockHost extends z0.y_2 {
    public final Listener listener = new Listener();

    public final class Listener {
        public void onGamesUnlocked() {
            notifyDataSetChanged();
        }
    }
}
