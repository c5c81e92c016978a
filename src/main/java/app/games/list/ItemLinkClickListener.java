/*
 * Handles taps on banner and category rows by looking up the tapped item's link in its adapter's
 * list and passing it to that adapter's ItemClickListener. The adapter is stored as a plain
 * Adapter and cast back by mode, so the mode must match the adapter type: 0 needs a BannerAdapter
 * and anything else needs a CategoryAdapter.
 */
package app.games.list;

import android.view.View;

import com.cyrator.allgames.model.BannerListModel;
import com.cyrator.allgames.model.CategoryListModel;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class ItemLinkClickListener implements View.OnClickListener {
    // 0: banner item, 1 and 2: category items
    public final int mode;

    public final Adapter adapter;

    /**
     * Captured when the row was bound, but the link is read from the list only at tap time, so the
     * list must still hold an item at this index.
     */
    public final int position;

    public ItemLinkClickListener(Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BannerAdapter bannerAdapter = (BannerAdapter) this.adapter;
                F7.i.f(bannerAdapter, "this$0");
                String bannerLink = ((BannerListModel.BannerListModelItem) bannerAdapter.bannerList.get(this.position)).getLink();
                bannerAdapter.itemClickListener.onItemClick(bannerLink);
                return;
            case 1:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
                F7.i.f(categoryAdapter, "this$0");
                String categoryLink = ((CategoryListModel.GameCategoryListModelItem) categoryAdapter.categoryList.get(this.position)).getLink();
                categoryAdapter.itemClickListener.onItemClick(categoryLink);
                return;
            // Mode 2 does the same as mode 1; both read the category's link.
            default:
                CategoryAdapter categoryAdapter2 = (CategoryAdapter) this.adapter;
                F7.i.f(categoryAdapter2, "this$0");
                String iconLink = ((CategoryListModel.GameCategoryListModelItem) categoryAdapter2.categoryList.get(this.position)).getLink();
                categoryAdapter2.itemClickListener.onItemClick(iconLink);
                return;
        }
    }
}
