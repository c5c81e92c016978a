// Stand-in for androidx collection's ArraySet (appcompat's set of live delegates), iterated by index.
package sets;

import java.util.ArrayList;

/**
 * A list whose iterator is an IndexedIterator.
 */
public final class IndexedSet extends ArrayList<Object> {
    @Override
    public IndexedIterator iterator() {
        return new IndexedIterator(this);
    }
}
