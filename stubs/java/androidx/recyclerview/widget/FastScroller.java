// Stand-in for androidx.recyclerview.widget.FastScroller: thumb geometry for RecyclerView s.
package androidx.recyclerview.widget;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller {
    /** minimum scroll range, thumb sizes/centres (k, l, n, o), view width q and height r */
    public int a, k, n, o, q, r, v;
    public int l;
    public RecyclerView s;
    public boolean t, u;

    /**
     * Only stores the state and redraws; the real one also shows, hides and animates the thumb.
     */
    public void setState(int state) {
        v = state;
        s.invalidate();
    }
}
