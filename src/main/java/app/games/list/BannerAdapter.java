/*
 * Feeds a RecyclerView with banner rows. Each row loads its image with Glide from a URL built from
 * the stored app_domain preference plus a banner path, and a tap passes the banner's link to the
 * ItemClickListener. onCreateViewHolder inflates the row and wraps it in a BannerViewHolder.
 * onBindViewHolder then fills it and attaches two listeners. An ImageLoadListener in mode 0 shows
 * the error image if the load fails. An ItemLinkClickListener in mode 0 looks the link up in
 * bannerList when the row is tapped.
 */
package app.games.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.cyrator.allgames.model.BannerListModel;

import java.util.List;

import listener.ItemClickListener;
import prefs.SharedPreferencesUtils;

public final class BannerAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * ItemLinkClickListener reads this list again at tap time, so items are looked up after
     * binding as well as during it.
     */
    public final List bannerList;

    public final Context context;

    public final ItemClickListener itemClickListener;

    // Bound view holders by position
    public final SparseArray holders = new SparseArray();

    public BannerAdapter(List list, Context context, ItemClickListener itemClickListener) {
        F7.i.f(list, "mBannerList");
        F7.i.f(context, "context");
        F7.i.f(itemClickListener, "itemClickListener");
        this.bannerList = list;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    // Item count
    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.bannerList.size();
    }

    // Binds the banner at the given position
    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder baseViewHolder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder) baseViewHolder;
        SharedPreferences sharedPreferences = SharedPreferencesUtils.preferences;
        F7.i.c(sharedPreferences);
        // The domain is joined to the path with no separator, so it must end with a slash: domain
        // D/ and banner b.png load D/storage/banner/b.png.
        String string = sharedPreferences.getString("app_domain", "");
        List list = this.bannerList;
        com.bumptech.glide.Glide.with(this.context).load(string + "storage/banner/" + ((BannerListModel.BannerListModelItem) list.get(position)).getBanner()).listener(new ImageLoadListener(bannerViewHolder, 0)).into(bannerViewHolder.bannerImage);
        bannerViewHolder.rootLayout.setOnClickListener(new ItemLinkClickListener(this, position, 0));
        // Rebinding the same position overwrites the earlier entry, so there is at most one holder
        // per position.
        this.holders.put(position, baseViewHolder);
    }

    // Creates a banner view holder
    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        F7.i.f(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558607, parent, false);
        F7.i.c(inflate);
        return new BannerViewHolder(inflate);
    }
}
