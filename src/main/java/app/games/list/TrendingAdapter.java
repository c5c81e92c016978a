/*
 * Feeds a RecyclerView with trending game rows and decides for each row whether the game shows as
 * locked. onBindViewHolder loads the game image through Glide with an ImageLoadListener in mode 3
 * and sets the title and subtitle. It also colors the play button from two stored flags and the
 * row position, sending unlocked rows through showUnlocked. TrendingClickListener later checks the
 * lock icon visibility set here to choose between the locked-game callback and opening the game's
 * link.
 */
package app.games.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.unlock.UnlockHost;

import com.cyrator.allgames.model.TrendingGameListModel;

import java.util.List;

import listener.ItemClickListener;
import listener.LockedGameClickListener;
import prefs.SharedPreferencesUtils;

public final class TrendingAdapter extends UnlockHost {

    /**
     * Read again by TrendingClickListener at tap time to get the game's link.
     */
    public final List trendingGames;

    public final Context context;

    /**
     * Called instead of itemClickListener when a tapped row shows its lock icon.
     */
    public final LockedGameClickListener lockedGameClickListener;

    public final ItemClickListener itemClickListener;

    public TrendingAdapter(List list, Context context, LockedGameClickListener lockedGameClickListener, ItemClickListener itemClickListener) {
        F7.i.f(list, "mTrendingGameList");
        F7.i.f(context, "context");
        F7.i.f(lockedGameClickListener, "lockedGameClickListener");
        F7.i.f(itemClickListener, "itemClickListener");
        this.trendingGames = list;
        this.context = context;
        this.lockedGameClickListener = lockedGameClickListener;
        this.itemClickListener = itemClickListener;
    }

    // Item count
    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.trendingGames.size();
    }

    // Binds the game at the given position
    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder baseViewHolder, int position) {
        TrendingViewHolder trendingViewHolder = (TrendingViewHolder) baseViewHolder;
        SharedPreferences sharedPreferences = SharedPreferencesUtils.preferences;
        F7.i.c(sharedPreferences);
        String string = sharedPreferences.getString("app_domain", "");
        List list = this.trendingGames;
        // The domain and path are joined with no separator: domain D/ and image g.png give
        // D/storage/game/image/g.png.
        String str = string + "storage/game/image/" + ((TrendingGameListModel.TrendingGameListModelItem) list.get(position)).getImage();
        Context context = this.context;
        com.bumptech.glide.Glide.with(context).load(str).listener(new ImageLoadListener(trendingViewHolder, 3)).into(trendingViewHolder.gameImage);
        SharedPreferences sharedPreferences2 = SharedPreferencesUtils.preferences;
        F7.i.c(sharedPreferences2);
        // Locking applies only when is_lock_games is true and is_games_unlocked is false. A
        // missing key counts as false, so by default no row is locked.
        if (sharedPreferences2.getBoolean("is_lock_games", false)) {
            SharedPreferences sharedPreferences3 = SharedPreferencesUtils.preferences;
            F7.i.c(sharedPreferences3);
            if (!sharedPreferences3.getBoolean("is_games_unlocked", false)) {
                // The first two of every five games stay locked
                int i6 = (position + 1) % 5;
                if (i6 == 1 || i6 == 2) {
                    trendingViewHolder.lockIcon.setVisibility(0);
                    // Locked rows tint the play button background and the play text with one color
                    // resource, in place of the color that showUnlocked applies.
                    trendingViewHolder.playButton.getBackground().setColorFilter(ContextCompat.getColor(context, 2131100498), PorterDuff.Mode.SRC_IN);
                    trendingViewHolder.playText.setTextColor(context.getResources().getColor(2131100498));
                } else {
                    // Every unlocked path must call showUnlocked because holders are reused;
                    // without it, a recycled row could keep an earlier lock icon and locked
                    // colors.
                    showUnlocked(trendingViewHolder);
                }
            } else {
                showUnlocked(trendingViewHolder);
            }
        } else {
            showUnlocked(trendingViewHolder);
        }
        trendingViewHolder.titleText.setText(((TrendingGameListModel.TrendingGameListModelItem) list.get(position)).getTitle());
        trendingViewHolder.subtitleText.setText(((TrendingGameListModel.TrendingGameListModelItem) list.get(position)).getSubtitle());
        // The listener keeps this holder and position, and reads the lock state from the holder's
        // lock icon when the row is tapped.
        trendingViewHolder.itemView.setOnClickListener(new TrendingClickListener(trendingViewHolder, this, position));
    }

    // Creates a trending game view holder
    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        F7.i.f(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558609, parent, false);
        F7.i.c(inflate);
        return new TrendingViewHolder(inflate);
    }

    // Hides the lock icon and applies the unlocked colors
    public final void showUnlocked(TrendingViewHolder holder) {
        holder.lockIcon.setVisibility(8);
        Drawable background = holder.playButton.getBackground();
        Context context = this.context;
        background.setColorFilter(ContextCompat.getColor(context, 2131100528), PorterDuff.Mode.SRC_IN);
        int color = context.getResources().getColor(2131100528);
        holder.playText.setTextColor(color);
    }
}
