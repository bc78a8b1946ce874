// Stand-in for Material's TabLayout.Tab (shrunk): a icon, b text, e position, f its TabLayout, g its view.
package m5;

import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;

public class g_2 {
    public Drawable a;
    public CharSequence b;
    public int e = -1;
    public TabLayout f;
    public j g;

    /** select */
    public void a() {
        f.k(this);
    }

    public final void select() {
        a();
    }
}
