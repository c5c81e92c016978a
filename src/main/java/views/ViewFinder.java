package views;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view of a layout by id for the screen bindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The descendant of root with the id (root itself is not searched), or null. */
    public static View childViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
