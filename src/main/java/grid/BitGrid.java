/*
 * Row-major boolean grid: cell (x, y) sits at index y * width + x, and fillRegion sets a rectangle
 * of cells to true.
 */
package grid;

/** The bit grid OneDimensionalWriter.encode draws its bars into. */
public final class BitGrid {
    public final int width;
    public final int height;
    public final boolean[] bits;

    public BitGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    /**
     * There is no bounds check; e.g. fillRegion(2, 0, 3, 1) on width 10 sets indices 2, 3 and 4.
     */
    public void fillRegion(int left, int top, int regionWidth, int regionHeight) {
        for (int y = top; y < top + regionHeight; y++) {
            for (int x = left; x < left + regionWidth; x++) {
                bits[y * width + x] = true;
            }
        }
    }
}
