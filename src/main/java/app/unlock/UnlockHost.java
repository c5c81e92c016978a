package app.unlock;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The trending games adapter as the rate dialog sees it: once a rating unlocks the games, its
 * listener redraws the rows without their locks.
 */
public abstract class UnlockHost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Listener listener = new Listener();

    public final class Listener {
        public void onGamesUnlocked() {
            notifyDataSetChanged();
        }
    }
}
