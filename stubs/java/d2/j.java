// Stand-in for androidx.recyclerview.widget.FastScroller: thumb geometry for RecyclerView s (l = setState).
package d2;

import androidx.recyclerview.widget.RecyclerView;

public class j {
    /** minimum scroll range, thumb sizes/centres (k, l, n, o), view width q and height r */
    public int a, k, n, o, q, r, v;
    public int l;
    public RecyclerView s;
    public boolean t, u;

    public void l(int state) {
        v = state;
        s.invalidate();
    }
}
