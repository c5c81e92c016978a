package app.pager;

/** Marks CardSliderOffsetHelper as the pager's offset helper. */
public interface OffsetProvider {
}
