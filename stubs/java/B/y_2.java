// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout: keeps a constraint set per id and applies one to its children (no animation).
package B;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class y_2 extends androidx.constraintlayout.widget.ConstraintLayout {
    final HashMap<Integer, androidx.constraintlayout.widget.ConstraintSet> sets = new HashMap<>();
    public float progress;

    public y_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public androidx.constraintlayout.widget.ConstraintSet getConstraintSet(int id) {
        androidx.constraintlayout.widget.ConstraintSet set = sets.get(id);
        if (set == null) sets.put(id, set = new androidx.constraintlayout.widget.ConstraintSet());
        return set;
    }

    /** Applies the set to the children it names. */
    public void updateState(int id, androidx.constraintlayout.widget.ConstraintSet set) {
        sets.put(id, set);
        set.applyTo(this);
    }

    /**
     * Returns only what was last assigned to progress, 0 at first; MotionLayout's progress moves
     * with its running transitions, which this stub never runs.
     */
    public float getProgress() {
        return progress;
    }
}
