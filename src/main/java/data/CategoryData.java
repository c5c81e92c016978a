package data;

import java.util.List;

import cache.GameCache;

/**
 * The categories home fetched (the same list as GameCache.categories).
 */
public final class CategoryData {
    public static final List categories = GameCache.categories;

    private CategoryData() {
    }
}
