package listeners;

import app.listeners.PlayerFragment;

/** The online audio player screen; reload shows the current track again. */
public abstract class AudioPlayerFragment extends PlayerFragment {
    public abstract void reload();
}
