package io.zenderen.zenderen.activity;

import android.os.Bundle;

import app.observers.BaseActivity;
import databinding.BindingInflater;
import databinding.FullscreenAudioPlayerBinding;
import io.zenderen.zenderen.R;

/** The full-screen audio player; active while it is in front. */
public class FullscreenAudioPlayerActivity extends BaseActivity {
    public static boolean active;
    public FullscreenAudioPlayerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FullscreenAudioPlayerBinding) BindingInflater.setContentView(this, R.layout.activity_fullscreen_audio_player);
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }

    /** The closing fade has ended: leave without another transition. */
    public static void onFadeComplete(FullscreenAudioPlayerActivity activity) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
