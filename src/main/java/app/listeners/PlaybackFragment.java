/*
 * Base shared by story players: subclasses keep their player object and speed here, show the speed
 * in binding.speedText and implement reload.
 */
package app.listeners;

import android.widget.TextView;

/** A story player screen: its player, the playback speed and the label that shows it. */
public abstract class PlaybackFragment extends BaseFragment {
    /** The views the speed menu updates. */
    public static final class Binding {
        public TextView speedText;
    }

    public Binding binding;
    public Object player;
    public Double playbackSpeed = 1.0;

    /** Plays the current item again from the player's state. */
    public abstract void reload();
}
