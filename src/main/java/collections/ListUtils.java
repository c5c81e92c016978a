package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List helpers on the Kotlin collections runtime.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The first count items (all of them when the list is shorter). */
    public static <T> List<T> take(List<T> list, int count) {
        return CollectionsKt.take(list, count);
    }
}
