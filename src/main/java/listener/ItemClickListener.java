package listener;

/**
 * A list row with a link was tapped.
 */
public interface ItemClickListener {
    void onItemClick(String link);
}
