/*
 * Gson maps each JSON object of the array to one item by field name, so fields must match the
 * keys. An absent key leaves its field null, and an empty array yields an empty list.
 */
package com.cyrator.allgames.model;

import java.util.ArrayList;

/**
 * Answer of api/game_list: a JSON array of trending games (Gson model).
 */
public final class TrendingGameListModel extends ArrayList<TrendingGameListModel.TrendingGameListModelItem> {

    public static final class TrendingGameListModelItem {
        private String image;
        private String title;
        private String subtitle;
        private String link;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getLink() {
            return link;
        }
    }
}
