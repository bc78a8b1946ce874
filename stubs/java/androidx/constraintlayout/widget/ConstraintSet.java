// Stand-in for androidx.constraintlayout.widget.ConstraintSet: per-view size (layout.mHeight, layout.mWidth) and side margins.
package androidx.constraintlayout.widget;

import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

public class ConstraintSet {
    public static final int UNSET = Integer.MIN_VALUE;

    public static final class Layout {
        public int mHeight = UNSET, mWidth = UNSET;
        public float g = -1f;
        public final int[] margins = {UNSET, UNSET, UNSET, UNSET, UNSET};
    }

    public static final class Constraint {
        public final Layout layout = new Layout();
    }

    final HashMap<Integer, Constraint> constraints = new HashMap<>();

    public Constraint getConstraint(int viewId) {
        Constraint constraint = constraints.get(viewId);
        // Creates a missing entry, whereas the library's getConstraint returns null for an id not
        // in the set.
        if (constraint == null) constraints.put(viewId, constraint = new Constraint());
        return constraint;
    }

    /** setMargin(viewId, anchor 1 left .. 4 bottom, value) */
    public void setMargin(int viewId, int anchor, int value) {
        getConstraint(viewId).layout.margins[anchor] = value;
    }

    /**
     * Writes only heights, widths and margins into each found view's params, whereas the library
     * applies every stored constraint.
     */
    public void applyTo(ViewGroup parent) {
        for (Map.Entry<Integer, Constraint> entry : constraints.entrySet()) {
            View view = parent.findViewById(entry.getKey());
            if (view == null || view.getLayoutParams() == null) continue;
            Layout layout = entry.getValue().layout;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (layout.mHeight != UNSET) lp.height = layout.mHeight;
            if (layout.mWidth != UNSET) lp.width = layout.mWidth;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                int[] m = layout.margins;
                mlp.setMargins(m[1] != UNSET ? m[1] : mlp.leftMargin, m[3] != UNSET ? m[3] : mlp.topMargin,
                        m[2] != UNSET ? m[2] : mlp.rightMargin, m[4] != UNSET ? m[4] : mlp.bottomMargin);
            }
            view.setLayoutParams(lp);
        }
    }
}
