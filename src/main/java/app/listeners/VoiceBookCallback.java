package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.fragment.VoiceBookFragment;

import utils.AppUtils;

import java.util.ArrayList;

/** The voice cards picked on the voice book screen are played. */
public final class VoiceBookCallback implements Consumer<ArrayList> {
    public final VoiceBookFragment fragment;
    public final int kind;

    public VoiceBookCallback(VoiceBookFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(ArrayList cards) {
        AppUtils.showItems(fragment.activity, fragment.deviceViewModel, fragment.settingsViewModel, cards, "", true);
    }
}
