/*
 * Each added child gets a click listener that routes its id through setSelectedItemId. That method
 * asks the listener first, and only then records the id and flags the matching child as selected.
 */
package bottomnav;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The bottom navigation bar: each child view is one item, its id the destination id. A tap or
 * setSelectedItemId selects the item and tells the listener.
 */
public class BottomNavView extends LinearLayout {
    public interface OnItemSelectedListener {
        boolean onItemSelected(int itemId);
    }

    public OnItemSelectedListener listener;
    public int selectedItemId = View.NO_ID;

    public BottomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Attached on adding, so children declared in layout XML and those added later are all
        // wired without extra setup.
        child.setOnClickListener(v -> setSelectedItemId(v.getId()));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) ((ImageView) getChildAt(i)).setImageTintList(tint);
        }
    }

    public void setSelectedItemId(int itemId) {
        // A listener returning false vetoes the change, leaving selectedItemId and the selected
        // flags as they were. With no listener every id is accepted, even one matching no child,
        // which then clears all flags.
        if (listener != null && !listener.onItemSelected(itemId)) return;
        selectedItemId = itemId;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(getChildAt(i).getId() == itemId);
    }
}
