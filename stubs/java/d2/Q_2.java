// Stand-in for androidx.recyclerview.widget.RecyclerView.OnItemTouchListener.
package d2;

import android.view.MotionEvent;

public interface Q_2 {
    void b(MotionEvent event);

    boolean c(MotionEvent event);

    void e(boolean disallowIntercept);
}
