package b8;

import android.view.View;

import views.ViewFinder;

/** {@link ViewFinder#childViewById} under the name the decompiled callers use. */
public final class a_2 {
    private a_2() {
    }

    public static View j(int id, View root) {
        return ViewFinder.childViewById(id, root);
    }
}
