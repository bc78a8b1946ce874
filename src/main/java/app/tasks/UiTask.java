/*
 * Finishes the full-screen audio player's setup with the card content's title and a listener on
 * the vocal switch; this same object serves as that listener.
 */
package app.tasks;

import android.widget.CompoundButton;

import app.listeners.ListAdapter;
import config.AppPreferences;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.models.CardContent;

/**
 * kind 8: the rest of the full-screen audio player's setup: its title, and the vocal switch
 * choosing between the vocal and the instrumental track.
 */
public final class UiTask implements Runnable, CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final FullscreenAudioPlayerActivity activity;
    public final CardContent content;

    public UiTask(int kind, FullscreenAudioPlayerActivity activity, CardContent content) {
        this.kind = kind;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        activity.setTitle(content.title);
        // The listener is attached after the title is set, so only switch changes made from now on
        // reach this object, and a check state set earlier fires nothing here.
        activity.binding.vocalSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The mode is stored globally first, so it is already in place when the playing adapter,
        // if there is one, is told to apply it; with nothing playing, only the setting changes.
        AppPreferences.instrumentalMode = checked;
        if (ListAdapter.playing != null) ListAdapter.playing.applyInstrumentalMode();
    }
}
