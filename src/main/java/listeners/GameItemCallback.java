package listeners;

import listener.ItemClickListener;

/**
 * ItemClickListener of the trending screen: a tapped unlocked game opens its link.
 */
public interface GameItemCallback extends ItemClickListener {
    void openGameWithAd(String webLink);

    @Override
    default void onItemClick(String link) {
        openGameWithAd(link);
    }
}
