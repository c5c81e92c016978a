package collections;

import androidx.collection.ArrayMap;

/**
 * String-to-string map of a push message's data (androidx ArrayMap).
 */
public class SimpleMap extends ArrayMap<String, String> {
}
