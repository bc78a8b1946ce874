/*
 * Loads a card's detail through the same card-detail request as the card view and hands the result
 * to ResultObserver kind 2. A static flag tracks whether an instance is in front.
 */
package io.zenderen.zenderen.activity;

import android.os.Bundle;

import api.ZenderenApi;
import app.observers.BaseActivity;
import app.observers.ResultObserver;
import app.viewmodel.ApiLiveData;
import device.DeviceInfo;
import io.zenderen.zenderen.models.CardContent;
import network.ApiClient;
import databinding.BindingInflater;
import databinding.FullscreenAudioPlayerBinding;
import io.zenderen.zenderen.R;

/**
 * The full-screen audio player of a card ("album_no", "card_no"), with the switch between its vocal
 * and instrumental track; active while it is in front.
 */
public class FullscreenAudioPlayerActivity extends BaseActivity {
    /**
     * Shared by all instances and set by whichever instance last resumed or paused, so it reflects
     * the most recent lifecycle call.
     */
    public static boolean active;
    public FullscreenAudioPlayerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FullscreenAudioPlayerBinding) BindingInflater.setContentView(this, R.layout.activity_fullscreen_audio_player);
        ApiLiveData.of(ApiClient.getInstance().create(ZenderenApi.class).getCardDetail(DeviceInfo.getAccessToken(),
                getIntent().getIntExtra("album_no", 0), getIntent().getIntExtra("card_no", 0)), CardContent.class)
                .e(this, new ResultObserver(2, this));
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
        // Called right after finish so that the exit plays no animation; 0 for both arguments
        // means no enter or exit animation.
        activity.overridePendingTransition(0, 0);
    }
}
