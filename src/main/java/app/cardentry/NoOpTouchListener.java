package app.cardentry;

import android.view.MotionEvent;

/**
 * c() returns true for every event; b() and e() ignore their input.
 */
public final class NoOpTouchListener implements d2.Q_2 {
    @Override
    public final void b(MotionEvent motionEvent) { }

    @Override
    public final boolean c(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void e(boolean flag) { }
}
