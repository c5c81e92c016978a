// Stand-in for androidx collection's index-based ArraySet iterator as AppStartupTask's locale sync uses it.
package sets;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks a list by index.
 */
public final class IndexedIterator implements Iterator<Object> {
    private final List<?> items;
    private int index;

    public IndexedIterator(List<?> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return index < items.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items.get(index++);
    }
}
