/*
 * Gson fills the private fields from JSON keys of the same names, so renaming a field breaks
 * parsing. The list type itself is the array, and a key missing from the JSON leaves its getter
 * returning null.
 */
package com.cyrator.allgames.model;

import java.util.ArrayList;

/**
 * Answer of api/category_list: a JSON array of game categories (Gson model).
 */
public final class CategoryListModel extends ArrayList<CategoryListModel.GameCategoryListModelItem> {

    public static final class GameCategoryListModelItem {
        private String image;
        private String icon;
        private String name;
        private String link;

        public String getImage() {
            return image;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }
    }
}
