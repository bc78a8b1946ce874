// Stand-in for androidx.recyclerview.widget.RecyclerView.OnScrollListener (a = onScrollStateChanged, b = onScrolled).
package d2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class S_2 {
    public void a(RecyclerView recyclerView, int newState) {
    }

    public void b(RecyclerView recyclerView, int dx, int dy) {
    }
}
