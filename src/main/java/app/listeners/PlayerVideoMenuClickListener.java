/*
 * Handles the four rows of the video player's option menu: casting, watching on PC, playback speed
 * and the sleep timer sheet. Every branch dismisses the menu dialog first. Casting and the PC view
 * each start a request only when their preconditions hold, and they show a toast otherwise. Speed
 * defers to the fragment's option dialog. The sleep timer sheet builds one row per timer length,
 * each wired to DialogClickHandler action 1, which sets the timer on the shared AppController.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import api.ApiService;
import app.binding.PlayerMenuBinding;
import app.zenderen.callbacks.FragmentNavigator;
import app.observers.InfoClickListener;
import app.observers.ResponseObserver;
import repository.ResultCallback;
import config.AppPreferences;
import core.CacheHelper;
import app.viewmodel.MainViewModel;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;
import io.zenderen.zenderen.R;

public final class PlayerVideoMenuClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.AppCompatDialog dialog;

    public final PlayerVideoFragment fragment;

    /**
     * 0 is cast, 1 is the PC view and 2 is speed; any other value opens the sleep timer sheet.
     */
    public final int action;

    public PlayerVideoMenuClickListener(PlayerVideoFragment fragment, androidx.appcompat.app.AppCompatDialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ArrayList titles = PlayerVideoFragment.optionList;
                dialog.dismiss();
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "비디오플레이어", "화면전송");
                com.google.android.gms.cast.framework.CastContext subs = fragment.castContext;
                // Casting proceeds only when castContext exists and getCastState() isn't 1. Otherwise a
                // message is shown.
                if (subs != null && subs.getCastState() != 1) {
                    // Requests the cast URL for the current card. ResultCallback posts the
                    // response into a live data object, which PlayerVideoObserver with code 2
                    // handles.
                    MainViewModel mainViewModel = fragment.albumViewModel;
                    int cardNo = fragment.currentVideo.cardNo;
                    FragmentNavigator navigator = mainViewModel.repository;
                    androidx.lifecycle.MutableLiveData liveData = A0.MiscHelpers.newLiveData(navigator);
                    ((ApiService) navigator.api).getChromecastUrl(cardNo).enqueue(new ResultCallback(liveData, 0));
                    liveData.e(fragment.t(), new PlayerVideoObserver(fragment, 2));
                } else {
                    com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.s().getString(R.string.video_cast_unavailable));
                }
                break;
            case 1:
                ArrayList titles2 = PlayerVideoFragment.optionList;
                dialog.dismiss();
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "비디오플레이어", "PC에서_보기");
                // Both the flag in videoInfo and the fragment's pcViewAvailable must be true; if
                // either is false, the toast is shown.
                if (!fragment.videoInfo.pcViewEnabled || !fragment.pcViewAvailable) {
                    com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.s().getString(R.string.video_pc_unavailable));
                } else {
                    MainViewModel mainViewModel2 = fragment.albumViewModel;
                    int cardNo2 = fragment.currentVideo.cardNo;
                    // The player position is in milliseconds and is truncated to whole seconds;
                    // for example, 83500 ms gives 83.
                    int seconds = (int) (((androidx.media3.exoplayer.ExoPlayerImpl) fragment.player).getCurrentPosition() / 1000L);

                    String time = com.google.gson.internal.sql.AppHelper.formatSeconds(seconds, "HHMMSS");
                    String playerVersion = fragment.playerVersion;
                    FragmentNavigator navigator2 = mainViewModel2.repository;
                    navigator2.getClass();
                    AppPreferences.getInstance().getClass();
                    // The access token is sent with the card, the start time and the player
                    // version. ResponseObserver with code 21 is kept in fragment.observer,
                    // replacing the previous one.
                    String preference = AppPreferences.getAccessToken();
                    Single single = ((ApiService) navigator2.api).getPlayerAuthCode(preference, cardNo2, time, playerVersion).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a());
                    ResponseObserver observer = new ResponseObserver(21, fragment);
                    single.subscribe(observer);
                    fragment.observer = observer;
                }
                break;
            case 2:
                ArrayList titles3 = PlayerVideoFragment.optionList;
                fragment.getClass();
                dialog.dismiss();
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "비디오플레이어", "속도");
                // Speed choices are built by the fragment's option dialog for the "SPEED" type.
                fragment.showOptionDialog("SPEED");
                break;
            default:
                ArrayList titles4 = PlayerVideoFragment.optionList;
                dialog.dismiss();
                Context context = fragment.activity;
                ArrayList minutes = PlayerVideoFragment.sleepTimerMinutes;
                ArrayList labels = PlayerVideoFragment.sleepTimerLabels;
                View menuView = fragment.showBottomSheet(R.layout.bottom_sheet_list).findViewById(R.id.sheet_panel);
                // Throws a NullPointerException before binding if the sheet layout lacks
                // sheet_panel.
                Objects.requireNonNull(menuView);
                PlayerMenuBinding menuBinding = PlayerMenuBinding.bind(menuView);
                menuBinding.title.setText(context.getResources().getString(R.string.video_menu_title));
                menuBinding.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_settings, 0, 0, 0);
                // Read before the rows are built, so the sheet reflects the timer state at the
                // moment it opens.
                boolean timerEnabled = fragment.appController.sleepTimerEnabled;
                // labels is read at the same index as minutes, so it needs at least as many
                // entries.
                for (int index = 0; index < minutes.size(); index++) {
                    LinearLayoutCompat item = new LinearLayoutCompat(context, null);
                    CacheHelper helper = CacheHelper.getInstance();
                    // Rows are never marked selected; the timer state is shown through
                    // updateSleepTimerView instead.
                    Boolean selected = Boolean.FALSE;
                    String label = context.getResources().getString(((Integer) labels.get(index)).intValue());
                    helper.getClass();
                    CacheHelper.addListItem(context, item, selected, label);
                    menuBinding.optionContainer.addView(item);
                    // The row handler receives the whole minute list plus the index, and it
                    // multiplies that entry by 60 to get seconds.
                    item.setOnClickListener(new DialogClickHandler(fragment, menuBinding, minutes, index, 1));
                }
                PlayerVideoFragment.updateSleepTimerView(menuBinding, timerEnabled);
                if (timerEnabled) {
                    // An already running timer restarts its countdown display on the new binding.
                    fragment.startSleepTimerCountdown(menuBinding);
                }
                // Close taps go to InfoClickListener with code 12 and the binding.
                InfoClickListener closeListener = new InfoClickListener(12, fragment, menuBinding);
                menuBinding.closeButton.setOnClickListener(closeListener);
        }
    }
}
