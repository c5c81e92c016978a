package z0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView.State handed to D_2.a().
 */
public final class Q_2 {
    public final RecyclerView.State state;

    public Q_2(RecyclerView.State state) {
        this.state = state;
    }
}
