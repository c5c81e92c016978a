package listener;

/**
 * ItemClickListener of the all-categories screen: a tapped category opens its link.
 */
public interface CategoryClickListener extends ItemClickListener {
    void openWebLink(String webLink);

    @Override
    default void onItemClick(String link) {
        openWebLink(link);
    }
}
