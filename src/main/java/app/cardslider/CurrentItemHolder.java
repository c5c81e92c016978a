package app.cardslider;

/** Holds the current page that PageChangeDispatcher's default kind records. */
public class CurrentItemHolder {
    public int currentItem;
}
