/*
 * Feeds a RecyclerView with category rows in one of two looks, fixed at construction: layoutType 0
 * shows a category image and name in a card, and any other value shows an icon and name.
 * onCreateViewHolder picks the row layout and holder type from layoutType, and onBindViewHolder
 * casts back to that type. Binding loads the picture with Glide from the stored app_domain plus a
 * category path and sets the name. Load failures go to ImageLoadListener and taps go to
 * ItemLinkClickListener, both in mode 1 or 2. The click listener reads the category's link from
 * categoryList and hands it to the ItemClickListener.
 */
package app.games.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.cyrator.allgames.model.CategoryListModel;

import java.util.List;

import listener.ItemClickListener;
import prefs.SharedPreferencesUtils;

public final class CategoryAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Indexed by position when binding, and again by ItemLinkClickListener when a row is tapped.
     */
    public final List categoryList;

    public final Context context;

    public final ItemClickListener itemClickListener;

    // 0: category items with images, otherwise: category items with icons
    public final int layoutType;

    /**
     * Both branches check the same three arguments and differ only in the reported names; any type
     * other than 0, including 1, gives icon rows.
     */
    public CategoryAdapter(List list, Context context, ItemClickListener itemClickListener, int layoutType) {
        this.layoutType = layoutType;
        switch (layoutType) {
            case 1:
                F7.i.f(list, "mCategoryList");
                F7.i.f(context, "context");
                F7.i.f(itemClickListener, "itemClickListener");
                break;
            default:
                F7.i.f(list, "mCategoryList");
                F7.i.f(context, "mContext");
                F7.i.f(itemClickListener, "itemClickListener");
                break;
        }
        this.categoryList = list;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    // Item count
    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        // Both branches return the list size, so the count does not depend on layoutType.
        switch (this.layoutType) {
            case 0:
                return this.categoryList.size();
            default:
                return this.categoryList.size();
        }
    }

    // Binds the category at the given position
    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder baseViewHolder, int position) {
        // Must agree with onCreateViewHolder(): layoutType 0 expects a CategoryViewHolder and anything else a
        // CategoryIconViewHolder, or the cast throws.
        switch (this.layoutType) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) baseViewHolder;
                SharedPreferences sharedPreferences = SharedPreferencesUtils.preferences;
                F7.i.c(sharedPreferences);
                // The domain is joined to the path with no separator: domain D/ and image c.png
                // load D/storage/category/image/c.png.
                String string = sharedPreferences.getString("app_domain", "");
                List list = this.categoryList;
                ConstraintLayout constraintLayout = categoryViewHolder.cardLayout;
                com.bumptech.glide.Glide.with(this.context).load(string + "storage/category/image/" + ((CategoryListModel.GameCategoryListModelItem) list.get(position)).getImage()).listener(new ImageLoadListener(categoryViewHolder, 1)).into(categoryViewHolder.categoryImage);
                categoryViewHolder.nameText.setText(((CategoryListModel.GameCategoryListModelItem) list.get(position)).getName());
                // Taps are taken on the card layout rather than on the whole item view.
                constraintLayout.setOnClickListener(new ItemLinkClickListener(this, position, 1));
                return;
            default:
                CategoryIconViewHolder categoryIconViewHolder = (CategoryIconViewHolder) baseViewHolder;
                SharedPreferences sharedPreferences2 = SharedPreferencesUtils.preferences;
                F7.i.c(sharedPreferences2);
                String string2 = sharedPreferences2.getString("app_domain", "");
                List list2 = this.categoryList;
                RelativeLayout relativeLayout = categoryIconViewHolder.rootLayout;
                // Icons come from storage/category/icon/ instead of the image folder, and failures
                // are reported in mode 2, so the listener casts to CategoryIconViewHolder.
                com.bumptech.glide.Glide.with(this.context).load(string2 + "storage/category/icon/" + ((CategoryListModel.GameCategoryListModelItem) list2.get(position)).getIcon()).listener(new ImageLoadListener(categoryIconViewHolder, 2)).into(categoryIconViewHolder.iconImage);
                categoryIconViewHolder.nameText.setText(((CategoryListModel.GameCategoryListModelItem) list2.get(position)).getName());
                // Mode 2 reads the same link field as mode 1; here only the holder's root layout
                // is clickable.
                relativeLayout.setOnClickListener(new ItemLinkClickListener(this, position, 2));
                return;
        }
    }

    // Creates a category view holder
    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and the layout depends only on layoutType, so every row of one
        // adapter has the same look.
        switch (this.layoutType) {
            case 0:
                F7.i.f(parent, "parent");
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558606, parent, false);
                F7.i.c(inflate);
                return new CategoryViewHolder(inflate);
            default:
                F7.i.f(parent, "parent");
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(2131558608, parent, false);
                F7.i.c(inflate2);
                return new CategoryIconViewHolder(inflate2);
        }
    }
}
