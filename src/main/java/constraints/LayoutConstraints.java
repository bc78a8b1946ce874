/*
 * cloneFrom snapshots the size and margins of each child that has an id into Constraint entries
 * keyed by view id. The setters edit those entries, and applyTo writes them back onto the matching
 * children. Entries are created on demand, so an edited id that was never cloned starts with zero
 * width, height and margins, and applyTo writes those zeros.
 */
package constraints;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * ConstraintSet: a copy of a layout's child sizes and margins that is edited and then written back
 * with applyTo. A ratio (width / height) sets the height from the width.
 */
public class LayoutConstraints {
    public static final class Layout {
        /**
         * guideBegin of -1 means unset; applyTo uses any value of 0 or more as the top margin in
         * place of margins[3].
         */
        public int width, height, guideBegin = -1;
        /**
         * Indexed by anchor number 1 to 7; slots 0 and 5 are never read or written.
         */
        public final int[] margins = new int[8];
        public float ratio;
    }

    public static final class Constraint {
        public final Layout layout = new Layout();
        /**
         * The same object as layout under a second name.
         */
        public final Layout params = layout;
    }

    public final SparseArray<Constraint> constraints = new SparseArray<>();

    public void cloneFrom(ViewGroup parent) {
        // Clearing first drops entries and edits left over from earlier clones.
        constraints.clear();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Children without an id cannot be keyed and are skipped, here and in applyTo.
            if (child.getId() == View.NO_ID) continue;
            Layout l = getConstraint(child.getId()).layout;
            ViewGroup.LayoutParams p = child.getLayoutParams();
            l.width = p.width;
            l.height = p.height;
            if (p instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) p;
                l.margins[1] = m.leftMargin;
                l.margins[2] = m.rightMargin;
                l.margins[3] = m.topMargin;
                l.margins[4] = m.bottomMargin;
                l.margins[6] = m.getMarginStart();
                l.margins[7] = m.getMarginEnd();
            }
        }
    }

    public void copyFrom(ViewGroup parent) {
        cloneFrom(parent);
    }

    public Constraint getConstraint(int id) {
        Constraint c = constraints.get(id);
        if (c == null) constraints.put(id, c = new Constraint());
        return c;
    }

    /** side: 1 left, 2 right, 3 top, 4 bottom, 6 start, 7 end (ConstraintSet's anchors). */
    public void setMargin(int id, int side, int value) {
        getConstraint(id).layout.margins[side] = value;
    }

    public void setDimensionRatio(int id, String ratio) {
        // Only a plain number parses, e.g. "1.5"; a form such as "16:9" throws
        // NumberFormatException.
        getConstraint(id).layout.ratio = Float.parseFloat(ratio);
    }

    public void setRatio(int id, String ratio) {
        setDimensionRatio(id, ratio);
    }

    public void applyTo(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Constraint c = constraints.get(child.getId());
            // Children with no entry keep their layout params untouched.
            if (c == null) continue;
            Layout l = c.layout;
            ViewGroup.LayoutParams p = child.getLayoutParams();
            p.width = l.width;
            // Example: width 300 and ratio 1.5 give height round(300 / 1.5) = 200. A width of 0 or
            // below (such as match or wrap content) ignores the ratio and uses the stored height.
            p.height = l.ratio > 0 && l.width > 0 ? Math.round(l.width / l.ratio) : l.height;
            if (p instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) p;
                // setMargins takes left, top, right, bottom in that order.
                m.setMargins(l.margins[1], l.guideBegin >= 0 ? l.guideBegin : l.margins[3], l.margins[2], l.margins[4]);
                m.setMarginStart(l.margins[6]);
                m.setMarginEnd(l.margins[7]);
            }
            child.setLayoutParams(p);
        }
    }
}
