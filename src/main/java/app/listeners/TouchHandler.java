/*
 * Handles touches for two kinds of target. Kind 0, on the player screen, records the touched area
 * and the MotionLayout progress when the finger goes down. On release it acts only if the finger
 * lifts in the same area. Other kinds time taps for a TapTracker and never consume the event.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.widget.TapTracker;

import java.util.Objects;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    /**
     * 0          touch areas of the player screen
     * otherwise  tap timing of a {@link TapTracker}
     */
    public TouchHandler(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object t = this.target;
        switch (kind) {
            case 0: {
                ListAdapter fragment = (ListAdapter) t;
                boolean isConsumed = false;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        fragment.touchDownArea = fragment.findTouchArea(event);
                        fragment.touchDownProgress = fragment.motionLayout.getProgress();

                        // Only a down on INFO or CARD while progress is exactly 0 returns true.
                        // Any other down returns false, so the view's own touch handling still
                        // runs.
                        if (!(fragment.touchDownProgress == 0 && fragment.touchDownArea.equals("INFO")) && !(fragment.touchDownProgress == 0 && fragment.touchDownArea.equals("CARD"))) {
                            break;
                        } else {
                            isConsumed = true;
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        String s = fragment.findTouchArea(event);
                        fragment.touchUpArea = s;

                        if (fragment.touchDownArea.equals(s)) {
                            switch (fragment.touchUpArea) {
                                case "INFO":
                                case "CARD":
                                    // The panel toggles only if the layout was fully at progress 1
                                    // when the finger went down; MAIN plays the voice only when
                                    // PLAYER_TYPE is VOICE.
                                    if (fragment.touchDownProgress == 1) {
                                        fragment.toggleInfoPanel();
                                    }
                                    break;
                                case "MAIN":
                                    if (Objects.equals(fragment.playerOptions.get("PLAYER_TYPE"), "VOICE")) {
                                        fragment.playVoice(v);
                                    }
                            }
                        }
                        break;
                }

                return isConsumed;
            }
            default: {
                TapTracker holder = (TapTracker) t;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long diff = System.currentTimeMillis() - holder.lastTapTime;
                    // A tap 0 to 300 ms after the previous one keeps quickTap as left by that tap.
                    // A longer gap, or a negative one after a clock change, sets it false before
                    // onTap runs. For example, taps at 1000 and 1250 ms give a gap of 250 ms, so
                    // quickTap stays true.
                    if (!(diff >= 0 && diff <= 300)) {
                        holder.quickTap = false;
                    }
                    holder.onTap();
                    // Resetting the flag and recording the time after onTap makes the next tap
                    // measure its gap from this one.
                    holder.quickTap = true;
                    holder.lastTapTime = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
