// Stand-in for Material's TabLayout.TabView (shrunk): shows its tab's icon and text; a tap selects the tab.
package m5;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class j extends LinearLayout {
    public final g_2 tab;
    public final ImageView icon;
    public final TextView text;

    public j(Context context, g_2 tab) {
        super(context);
        this.tab = tab;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        text = new TextView(context);
        addView(icon);
        addView(text);
        setOnClickListener(v -> tab.a());
    }

    /** update */
    public void d() {
        icon.setImageDrawable(tab.a);
        icon.setVisibility(tab.a == null ? GONE : VISIBLE);
        text.setText(tab.b);
        text.setVisibility(tab.b == null ? GONE : VISIBLE);
        if (tab.f != null && tab.f.tabTextColors != null) text.setTextColor(tab.f.tabTextColors);
    }
}
