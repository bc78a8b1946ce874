package app.cardentry;

import android.view.MotionEvent;

/**
 * onInterceptTouchEvent returns true for every event; onTouchEvent and onRequestDisallowInterceptTouchEvent ignore their input.
 */
public final class NoOpTouchListener implements androidx.recyclerview.widget.RecyclerView.OnItemTouchListener {
    @Override
    public final void onTouchEvent(MotionEvent motionEvent) { }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean flag) { }
}
