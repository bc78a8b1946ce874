/*
 * Returning true from onTouch claims every touch, so the attached view never handles one itself.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;

/** Consumes touches, so the playlist's seek bar only shows progress and can't be dragged (kind 1). */
public final class SeekTouchListener implements View.OnTouchListener {
    public final int kind;

    public SeekTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
