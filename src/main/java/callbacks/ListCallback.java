/*
 * Handles the answer to one home list request. onResponse picks the Gson model by section and
 * parses the body. On success it replaces the contents of the matching GameCache list, then asks
 * MainActivity to draw that list. Parse errors and empty answers go through onFailure, which only
 * logs, so the section keeps whatever it already showed.
 */
package callbacks;

import com.cyrator.allgames.activity.MainActivity;
import com.cyrator.allgames.model.BannerListModel;
import com.cyrator.allgames.model.CategoryListModel;
import com.cyrator.allgames.model.TrendingGameListModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import network.ApiCallback;

import java.util.List;

import cache.GameCache;
import logging.Logger;

/**
 * Answer of one home list request. section 0 = banners, 1 = categories, 2 = games: the parsed list
 * refills its GameCache list, then home draws that section. A failure leaves the section's shimmer.
 */
public final class ListCallback extends ApiCallback {
    public final MainActivity activity;
    public final int section;

    public ListCallback(MainActivity activity, int section) {
        this.activity = activity;
        this.section = section;
    }

    @Override
    public final void onFailure(String error) {
        Logger.e("ListCallback", "section " + section + ": " + error);
    }

    @Override
    public final void onResponse(String response, String apiName) {
        // Any section other than 0 or 1 is treated as the games list; for example, section 2
        // parses as TrendingGameListModel.
        Class<? extends List> model = section == 0 ? BannerListModel.class
                : section == 1 ? CategoryListModel.class : TrendingGameListModel.class;
        List list;
        try {
            list = new Gson().fromJson(response, model);
        } catch (JsonParseException e) {
            onFailure(apiName + ": " + e.getMessage());
            return;
        }
        // Gson returns null instead of throwing when the body is an empty document, so that case
        // needs its own check.
        if (list == null) {
            onFailure(apiName + ": empty answer");
            return;
        }
        switch (section) {
            case 0:
                // Clearing and refilling, instead of assigning a new list, keeps the same list
                // object that screens already hold.
                GameCache.banners.clear();
                GameCache.banners.addAll(list);
                activity.showBannerList(GameCache.banners);
                return;
            case 1:
                GameCache.categories.clear();
                GameCache.categories.addAll(list);
                // Categories feed two views, first the grid and then the list.
                activity.showCategoryGrid(GameCache.categories);
                activity.showCategoryList();
                return;
            default:
                GameCache.games.clear();
                GameCache.games.addAll(list);
                activity.showTrendingGames(GameCache.games);
        }
    }
}
