/*
 * One class stands in for several small callbacks, and kind together with target's runtime type
 * chooses the behaviour. Each interface method casts target to what its call sites pass: an
 * Activity, MainActivity, InquiryFragment, InquiryOldFragment or PlaylistActivity. A wrong pairing
 * fails with a ClassCastException. Push tokens are always stored in AppConstants, and only kind 10
 * also sends them to the server.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;

import adapter.PositionListener;
import api.ZenderenApi;
import app.viewmodel.AuthViewModel;
import callback.InquiryListCallback;
import com.google.firebase.messaging.FirebaseMessaging;
import config.AppConstants;
import config.AppPreferences;
import device.DeviceInfo;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.activity.ScanFailedActivity;
import io.zenderen.zenderen.fragment.InquiryFragment;
import io.zenderen.zenderen.fragment.InquiryOldFragment;
import io.zenderen.zenderen.models.PlaylistChangeEvent;
import io.zenderen.zenderen.models.PlaylistItem;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import ui.InquiryFragmentObserver;

/**
 * Merged callbacks; kind picks the call site: 4 release notice closed, 5/10/27 push token arrived,
 * 6 MainActivity launcher result, 7 playlist row moved, 25 inquiry picker result, 26 keyboard
 * insets of the old inquiry form, 28/29 owner of a selectable track list (read by SelectClickListener).
 */
public final class DialogDismissAction implements Runnable, androidx.activity.result.ActivityResultCallback, OnApplyWindowInsetsListener, PositionListener, FirebaseMessaging.TokenListener {
    public final int kind;
    /**
     * Its type depends on kind and on the interface that calls it, as the casts in each method
     * show.
     */
    public final Object target;

    public DialogDismissAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 4: the release notice was confirmed; the register screen can't go on. */
    @Override
    public void run() {
        ((Activity) target).finish();
    }

    /** A push token arrived from the messaging service. */
    @Override
    public void onToken(String token) {
        // A null token leaves the previously stored token in place.
        if (token == null) return;
        AppConstants.pushToken = token;
        // The other token kinds only store it locally.
        if (kind == 10) {
            // The session's server record gets the new token once a day (recent_logindate).
            new AuthViewModel().repository.updatePushToken(AppPreferences.getAccessToken(), token);
        }
    }

    @Override
    public void onActivityResult(Object value) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        // Only kind 6 is handled explicitly. Every other kind is taken to be the inquiry picker
        // and casts target to InquiryFragment.
        switch (kind) {
            case 6: {
                MainActivity activity = (MainActivity) target;
                Intent data = result.v;
                // AlbumRegisterActivity answers 9000 with the album to open.
                if (result.t == 9000 && data != null) {
                    // The branches are tried in order: code 9000 first, then any result carrying a
                    // serial whatever its code. For example, code 2000 with a serialnumber extra
                    // opens the album register, not the scan-failed screen.
                    activity.openCardDetail(data.getIntExtra("album_no", 0), data.getIntExtra("card_no", 0));
                } else if (data != null && data.getStringExtra("serialnumber") != null) {
                    // QrScanActivity named the scanned album's serial.
                    activity.openAlbumRegister(data.getStringExtra("serialnumber"), null, null);
                } else if (result.t == 2000 && data != null && data.getStringExtra("broken_link") != null) {
                    // This covers code 2000 with a broken_link extra. A plain 2000 falls through
                    // to the next branch and restarts the scanner.
                    MainActivity.intentLauncher.launch(new Intent(activity, ScanFailedActivity.class));
                } else if (result.t == 2000) {
                    // The scan-failed screen's first button scans again, its second types the serial.
                    MainActivity.intentLauncher.launch(new Intent(activity, QrScanActivity.class));
                } else if (result.t == 1000) {
                    app.zenderen.callbacks.FragmentNavigator.getInstance().navigate(io.zenderen.zenderen.R.id.nav_main_register_serial, null);
                } else if (result.t == Activity.RESULT_OK) {
                    // A plain RESULT_OK with none of the extras above rebuilds the activity.
                    activity.recreate();
                }
                return;
            }
            default: {
                InquiryFragment fragment = (InquiryFragment) target;
                // A null binding means the fragment's view is gone, so there is nothing to
                // refresh.
                if (result.t != Activity.RESULT_OK || fragment.binding == null) return;
                // A new inquiry was written: the list is fetched again.
                fragment.isInquiryLoading = true;
                // The button state is updated after the loading flag is set, so it reflects that a
                // load is running.
                fragment.updateButtonVisibility();
                // This loads the preferences before getUserEmail reads them for the callback.
                AppPreferences.getInstance();
                // A fresh LiveData is used for each refresh, so an older request cannot feed this
                // observer.
                MutableLiveData list = new MutableLiveData();
                ((ZenderenApi) fragment.memberViewModel.repository.api).getInquiryList(DeviceInfo.getDeviceId(), 1)
                        .enqueue(new InquiryListCallback(fragment.memberViewModel.repository, fragment.activity,
                                fragment.mainActivity.appDatabase, AppPreferences.getUserEmail(), list));
                // The observer is bound to the fragment and handles the list when
                // InquiryListCallback passes it on.
                list.e(fragment.t(), new InquiryFragmentObserver(fragment, 0));
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InquiryOldFragment fragment = (InquiryOldFragment) target;
        // The form is lifted above the keyboard.
        if (fragment.binding != null) {
            // The bottom padding equals the keyboard's height while it shows and 0 once it hides.
            fragment.binding.y.setPadding(0, 0, 0, insets.isVisible(WindowInsetsCompat.Type.ime()) ? insets.getInsets(WindowInsetsCompat.Type.ime()).bottom : 0);
        }
        // The insets are returned as received, not consumed, so child views still get them.
        return insets;
    }

    @Override
    public void onMoved(int position) {
        // If several rows are marked, the last one found wins.
        PlaylistActivity activity = (PlaylistActivity) target;
        // The selected row keeps its mark at its new place.
        for (int i = 0; i < activity.items.size(); i++) {
            if (activity.items.get(i).selected) activity.selectedPosition = i;
        }
        // The row came from its place in the stored order, which then takes the new order; the
        // player hears of the move with both places counted from 1.
        ArrayList stored = (ArrayList) activity.mainViewModel.getItemsByType(activity.playlistType).d();
        // Worked case: the stored order is [A,B,C] and A is dragged to position 2. Then to is 3,
        // and from is 1 because A sits at index 0 in the stored list. If the id is missing there,
        // from keeps its default.
        PlaylistChangeEvent event = new PlaylistChangeEvent();
        event.items = new ArrayList(activity.items);
        event.to = position + 1;
        for (int i = 0; i < stored.size(); i++) {
            if (((PlaylistItem) stored.get(i)).id == activity.items.get(position).id) event.from = i + 1;
        }
        // The stored order is read before this save, so from counts in the old order. Saving first
        // would make it match to.
        activity.mainViewModel.repository.saveOrder(activity.playlistType, activity.items);
        EventBus.getDefault().post(event);
    }
}
