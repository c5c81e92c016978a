/*
 * Holds public static int arrays of attribute ids, one array per style group. Each non-empty array
 * lists its ids in ascending numeric order, and several arrays have length zero. The class is
 * abstract and has only static fields, so callers read the arrays directly without creating an
 * instance.
 */
package app.resources;

// Styleable attribute id arrays.
public abstract class StyleableAttrs {

    /**
     * This array has length zero, so a loop over it runs no times and index 0 is out of bounds.
     */
    public static final int[] emptyStyleA = new int[0x00];

    public static final int[] emptyStyleB = new int[0x00];

    /**
     * The eleven ids are consecutive, so the id at index i equals the first id plus i; for
     * example, index 4 holds 2130968759.
     */
    public static final int[] elevenAttrs = new int[] {
        2130968755,
        2130968756,
        2130968757,
        2130968758,
        2130968759,
        2130968760,
        2130968761,
        2130968762,
        2130968763,
        2130968764,
        2130968765
    };

    public static final int[] emptyStyleD = new int[0x00];

    public static final int[] threeAttrsE = new int[] {
        2130969180,
        2130969182,
        2130969184
    };

    public static final int[] twoAttrsF = new int[] {
        2130968813,
        2130968816
    };

    public static final int[] threeAttrsG = new int[] {
        2130968814,
        2130969382,
        2130969580
    };

    public static final int[] twoAttrsH = new int[] {
        2130968688,
        2130968689
    };

    /**
     * This array repeats the first id of twoAttrsH, and in both arrays that id is at index 0.
     */
    public static final int[] singleAttrI = new int[] {
        2130968688
    };

    /**
     * Under the ascending order the two smaller ids come first, so the largest id is at index 2.
     */
    public static final int[] androidThreeAttrsJ = new int[] {
        16843017,
        16843264,
        2130969131
    };

    public static final int[] sevenAttrs = new int[] {
        16843296,
        16843916,
        2130969014,
        2130969627,
        2130969628,
        2130969629,
        2130969630
    };

    public static final int[] emptyStyleL = new int[0x00];

    public static final int[] fourAttrs = new int[] {
        16842766,
        2130968772,
        2130969579,
        2130969633
    };

    public static final int[] emptyStyleN = new int[0x00];

    public static final int[] emptyStyleO = new int[0x00];

    public static final int[] emptyStyleP = new int[0x00];

    public static final int[] twoAttrsQ = new int[] {
        2130968738,
        2130969875
    };

    public static final int[] twoAttrsR = new int[] {
        2130969582,
        2130969590
    };

    /**
     * The last two ids match androidThreeAttrsT at the same indexes, 1 and 2; only index 0
     * differs.
     */
    public static final int[] androidThreeAttrsS = new int[] {
        16843958,
        16844159,
        2130969310
    };

    public static final int[] androidThreeAttrsT = new int[] {
        16842804,
        16844159,
        2130969310
    };

    public static final int[] fiveAttrs = new int[] {
        2130969329,
        2130969331,
        2130969478,
        2130969681,
        2130969821
    };

    /**
     * This is the same id as index 1 of threeAttrsG, but here it sits at index 0.
     */
    public static final int[] singleAttrV = new int[] {
        2130969382
    };

    public static final int[] singleAttrW = new int[] {
        2130968695
    };

    /**
     * The ten ids have one gap, so positions shift after it: 2130968945 is at index 4 and
     * 2130968947 is at index 5.
     */
    public static final int[] tenAttrs = new int[] {
        2130968941,
        2130968942,
        2130968943,
        2130968944,
        2130968945,
        2130968947,
        2130968948,
        2130968949,
        2130968950,
        2130968951
    };

    public static final int[] emptyStyleY = new int[0x00];

    public static final int[] emptyStyleZ = new int[0x00];

    public static final int[] emptyStyleUpperA = new int[0x00];

    public static final int[] singleAttrB = new int[] {
        2130969776
    };

    public static final int[] emptyStyleUpperC = new int[0x00];

    /**
     * The first id here also opens androidThreeAttrsT, at index 0 in both arrays.
     */
    public static final int[] androidThreeAttrsD = new int[] {
        16842804,
        2130969036,
        2130969037
    };

}
