package data;

import java.util.List;

import cache.GameCache;

/**
 * The trending games home fetched (the same list as GameCache.games).
 */
public final class GameData {
    public static final List trendingGames = GameCache.games;

    private GameData() {
    }
}
