// Stand-in for androidx.constraintlayout.widget.ConstraintSet: per-view size (e.e height, e.f width) and side margins.
package C;

import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

public class p_2 {
    public static final int UNSET = Integer.MIN_VALUE;

    public static final class Layout {
        public int e = UNSET, f = UNSET;
        public float g = -1f;
        public final int[] margins = {UNSET, UNSET, UNSET, UNSET, UNSET};
    }

    public static final class Constraint {
        public final Layout e = new Layout();
    }

    final HashMap<Integer, Constraint> constraints = new HashMap<>();

    /** getConstraint */
    public Constraint m(int viewId) {
        Constraint constraint = constraints.get(viewId);
        if (constraint == null) constraints.put(viewId, constraint = new Constraint());
        return constraint;
    }

    /** setMargin(viewId, anchor 1 left .. 4 bottom, value) */
    public void v(int viewId, int anchor, int value) {
        m(viewId).e.margins[anchor] = value;
    }

    public void applyTo(ViewGroup parent) {
        for (Map.Entry<Integer, Constraint> entry : constraints.entrySet()) {
            View view = parent.findViewById(entry.getKey());
            if (view == null || view.getLayoutParams() == null) continue;
            Layout layout = entry.getValue().e;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (layout.e != UNSET) lp.height = layout.e;
            if (layout.f != UNSET) lp.width = layout.f;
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
