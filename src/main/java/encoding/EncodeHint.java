package encoding;

/** The encode hint OneDimensionalWriter.encode reads: the quiet-zone margin. */
public enum EncodeHint {
    MARGIN
}
