package cache;

import java.util.ArrayList;

/**
 * The home lists as last fetched; they live as long as the process, so screens redraw from them
 * without a request. The lists are never replaced, only refilled.
 */
public final class GameCache {
    public static final ArrayList banners = new ArrayList();
    public static final ArrayList categories = new ArrayList();
    public static final ArrayList games = new ArrayList();

    private GameCache() {
    }
}
