// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout: keeps a constraint set per id and applies one to its children (no animation).
package B;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class y_2 extends androidx.constraintlayout.widget.ConstraintLayout {
    final HashMap<Integer, C.p_2> sets = new HashMap<>();
    public float progress;

    public y_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** getConstraintSet */
    public C.p_2 v(int id) {
        C.p_2 set = sets.get(id);
        if (set == null) sets.put(id, set = new C.p_2());
        return set;
    }

    /** updateState: applies the set to the children it names. */
    public void G(int id, C.p_2 set) {
        sets.put(id, set);
        set.applyTo(this);
    }

    public float getProgress() {
        return progress;
    }
}
