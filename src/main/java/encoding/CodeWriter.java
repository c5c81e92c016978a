package encoding;

import java.util.EnumMap;

import grid.BitGrid;

/**
 * The barcode writer type of app.support.OneDimensionalWriter (library code merged into the app;
 * nothing in the app encodes barcodes).
 */
public interface CodeWriter {
    BitGrid encode(String contents, int width, EnumMap<EncodeHint, ?> hints);
}
