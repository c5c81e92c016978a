package androidx.recyclerview.widget;

/** RecyclerView's package-private members that RefreshTask's RecyclerView kind calls (same package, so reachable). */
public final class RecyclerViewInternals {
    private RecyclerViewInternals() {
    }

    public static void assertNotInLayoutOrScroll(RecyclerView recyclerView, String message) {
        recyclerView.assertNotInLayoutOrScroll(message);
    }

    public static void markStructureChanged(RecyclerView recyclerView) {
        recyclerView.mState.mStructureChanged = true;
    }

    public static void processDataSetCompletelyChanged(RecyclerView recyclerView, boolean dispatchItemsChanged) {
        recyclerView.processDataSetCompletelyChanged(dispatchItemsChanged);
    }

    public static boolean hasPendingUpdates(RecyclerView recyclerView) {
        return recyclerView.mAdapterHelper.hasPendingUpdates();
    }
}
