/*
 * Groups attribute ids into three public constant arrays and has no behaviour of its own.
 */
package app.cardslider;

// Styleable attribute id arrays.
public abstract class AttrIds {

    /**
     * The eight ids are kept in ascending order.
     */
    public static final int[] indicatorAttrs = {
            2130968654,
            2130968746,
            2130968747,
            2130968748,
            2130968749,
            2130968750,
            2130968751,
            2130968752
    };

    public static final int[] sliderAttrs = {
            2130968978,
            2130969183,
            2130969186,
            2130969578
    };
    public static final int[] extraAttrs = {16842948};
}
