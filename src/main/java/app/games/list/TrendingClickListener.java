/*
 * Handles a tap on a trending game row. It chooses between the locked-game callback and opening
 * the game's link by checking the lock icon visibility that TrendingAdapter set during binding,
 * rather than working out the lock rule again.
 */
package app.games.list;

import android.view.View;

import com.cyrator.allgames.model.TrendingGameListModel;

public final class TrendingClickListener implements View.OnClickListener {
    public final TrendingViewHolder holder;
    public final TrendingAdapter adapter;
    public final int position;

    public TrendingClickListener(TrendingViewHolder holder, TrendingAdapter adapter, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TrendingViewHolder trendingViewHolder = holder;
        F7.i.f(trendingViewHolder, "$holder");
        TrendingAdapter trendingAdapter = adapter;
        F7.i.f(trendingAdapter, "this$0");
        // A visible lock icon means the game is still locked
        if (trendingViewHolder.lockIcon.getVisibility() == View.VISIBLE) {
            trendingAdapter.lockedGameClickListener.onLockedGameClick();
        } else {
            // position is the one captured at bind time, so trendingGames must still hold an item
            // at that index.
            String link = ((TrendingGameListModel.TrendingGameListModelItem) trendingAdapter.trendingGames.get(position)).getLink();
            trendingAdapter.itemClickListener.onItemClick(link);
        }
    }
}
