package com.cyrator.allgames.model;

import java.util.ArrayList;

/**
 * Answer of api/banner_list: a JSON array of banners (Gson model).
 */
public final class BannerListModel extends ArrayList<BannerListModel.BannerListModelItem> {

    public static final class BannerListModelItem {
        private String banner;
        private String link;

        public String getBanner() {
            return banner;
        }

        public String getLink() {
            return link;
        }
    }
}
