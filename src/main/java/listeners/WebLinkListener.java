package listeners;

import listener.ItemClickListener;

/**
 * ItemClickListener of the home screen: a tapped banner, category or game opens its link.
 */
public interface WebLinkListener extends ItemClickListener {
    void openWebLinkWithAd(String webLink);

    @Override
    default void onItemClick(String link) {
        openWebLinkWithAd(link);
    }
}
