/*
 * File kinds, each holding its dotted extension, which toString returns instead of the constant
 * name.
 */
package cache;

public enum FileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }

}
