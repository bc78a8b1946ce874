/*
 * Acts as one click handler for several bottom-sheet and menu choices, and action decides how
 * host, dialog, data and position are read. Action 0 sends an album display update through the
 * account API, 1 starts the video sleep timer, 2 saves a chosen option and refreshes a list, and 3
 * applies a playback speed. Any other value saves a sort choice for the screen found in host or
 * data and reloads that screen. Every branch except 1 dismisses the bottom sheet held in dialog.
 * The typed constructors fix action at 2, 3 or 4, so only the generic constructor can select 0 or
 * 1.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import api.ApiService;
import app.binding.PlayerMenuBinding;
import app.cardentry.ResultObserver;
import repository.AccountRepository;
import config.AppConstants;
import config.AppPreferences;
import app.preferences.PreferenceStore;
import app.support.ListSupport;
import app.util.ViewUtils;
import app.viewmodel.AuthViewModel;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;
import io.zenderen.zenderen.models.PlaylistSortEvent;
import io.zenderen.zenderen.models.SelectableItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class DialogClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The fields below change type from branch to branch, so the
     * constructor used must match the casts made there.
     */
    public final int action;
    /**
     * Holds the AlbumListFragment (0), the PlayerVideoFragment (1), a list of option strings (2),
     * or an Activity (3 and default).
     */
    public final Object host;
    /**
     * Holds a BottomSheetDialog in every branch except 1, where it is the PlayerMenuBinding of the
     * sleep timer sheet.
     */
    public final Object dialog;
    /**
     * Holds the album item (0), the minute list (1), the ListAdapter to refresh (2), the speed
     * list (3), or the fragment to re-sort (default).
     */
    public final Object data;
    /**
     * Index of the tapped row; branch 2 treats it as one past the list index.
     */
    public final int position;

    /**
     * Used for actions 0 and 1; PlayerVideoMenuClickListener, for example, passes its minute list
     * and row index here with action 1.
     */
    public DialogClickHandler(BaseFragment host, Object dialog, Object data, int position, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
        this.data = data;
        this.position = position;
    }

    /**
     * host must hold strings, because branch 2 casts each entry before parsing it.
     */
    public DialogClickHandler(ArrayList host, int position, ListAdapter data, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.action = 2;
        this.host = host; this.data = data; this.dialog = dialog; this.position = position;
    }

    /**
     * data holds the speeds, which branch 3 reads at position.
     */
    public DialogClickHandler(com.google.android.material.bottomsheet.BottomSheetDialog dialog, Activity host, ArrayList<Double> data, int position) {
        this.action = 3;
        this.dialog = dialog; this.host = host; this.data = data; this.position = position;
    }

    /**
     * Always action 4, which falls to the default branch. data must be an androidx.fragment.app.Fragment, because that
     * branch casts it.
     */
    public DialogClickHandler(com.google.android.material.bottomsheet.BottomSheetDialog dialog, Activity host, int position, androidx.fragment.app.Fragment data) {
        this.action = 4;
        this.dialog = dialog; this.host = host; this.position = position; this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Object data = this.data;
        int position = this.position;
        Object host = this.host;
        Object dialog = this.dialog;

        switch (action) {
            case 0: {
                ArrayList sortTitles = AlbumListFragment.sortTitles;
                // Branch 0 expects host to be an AlbumListFragment and data a SelectableItem;
                // other types throw ClassCastException.
                BaseFragment fragment = (AlbumListFragment) host;
                fragment.getClass();
                ((com.google.android.material.bottomsheet.BottomSheetDialog)dialog).dismiss();

                AuthViewModel memberViewModel = fragment.memberViewModel;
                String uuid = A0.MiscHelpers.accessToken();
                int albumNo = ((SelectableItem)data).albumNo;
                AccountRepository repository = memberViewModel.repository;
                repository.getClass();
                String appId = AppConstants.appId;
                String appKey = AppConstants.appKey;
                String appVersion = AppConstants.appVersion;
                String deviceToken = com.google.gson.internal.sql.AppHelper.networkType();
                // Sends albumNo with "N". The request is subscribed on Schedulers.io() and its result
                // delivered via AndroidSchedulers.a().
                Single single = ((ApiService) repository.api).updateAlbumDisplay("FANDING", "a", "1.3.9", appId, appKey, appVersion, deviceToken, uuid, albumNo, "N")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a());
                // The observer gets the row position and the fragment, and it is kept in
                // fragment.observer, replacing whatever that field held before.
                ResultObserver observer = new ResultObserver(position, 1, fragment);
                single.subscribe(observer);
                fragment.observer = observer;
                return;
            }
            case 1:
                ArrayList options = PlayerVideoFragment.optionList;
                PlayerVideoFragment fragment = (PlayerVideoFragment)host;
                PlayerMenuBinding menuBinding = (PlayerMenuBinding)dialog;
                PlayerVideoFragment.updateSleepTimerView(menuBinding, true);
                final AppController appController = fragment.appController;
                // Minutes from the chosen row become seconds; for example, an entry of 15 gives
                // 900.
                int scheduledStopTimeSecond = ((Integer)((ArrayList) data).get(position)) * 60;
                // The enabled flag and duration live on the shared AppController.
                // PlayerVideoMenuClickListener reads the flag when the timer sheet reopens, to
                // decide whether to restart the countdown.
                appController.sleepTimerEnabled = true;
                appController.sleepTimerSeconds = scheduledStopTimeSecond;
                // The countdown starts only after the controller holds the new duration.
                fragment.startSleepTimerCountdown(menuBinding);
                return;
            case 2:
                // position - 1 maps the tapped row to the list, so position 1 reads entry 0 and
                // position 0 would throw IndexOutOfBoundsException.
                String speed = ViewUtils.parseOption((String)((ArrayList) host).get(position - 1));
                AppPreferences.getInstance().getClass();
                // The option is stored before the adapter refresh and the dismissal run.
                AppPreferences.saveOption(speed);
                ((ListAdapter)data).refresh();
                ((com.google.android.material.bottomsheet.BottomSheetDialog)dialog).dismiss();
                return;
            case 3:
                ((com.google.android.material.bottomsheet.BottomSheetDialog)dialog).dismiss();
                // Looks up the fragment currently in fragmentContainer; if it isn't a
                // PlaybackFragment, the dismissal is the only effect.
                androidx.fragment.app.Fragment frag = ((androidx.appcompat.app.AppCompatActivity) (Activity) host).r().D(R.id.fragmentContainer);
                if (frag instanceof PlaybackFragment) {
                    PlaybackFragment playbackFragment = (PlaybackFragment) frag;
                    playbackFragment.playbackSpeed = (Double)((ArrayList)data).get(position);
                    ((androidx.media3.exoplayer.ExoPlayerImpl) playbackFragment.player).setPlaybackParameters(new androidx.media3.common.PlaybackParameters(playbackFragment.playbackSpeed.floatValue()));
                    // Locale.ROOT keeps a dot as the decimal separator, so the "1.0" comparison
                    // works in any locale. For example, 1.5 shows "1.5", while 1.0 makes the label
                    // INVISIBLE (4); other speeds make it VISIBLE (0).
                    String speedLabel = String.format(Locale.ROOT, "%.1f", playbackFragment.playbackSpeed);
                    playbackFragment.binding.speedText.setVisibility(speedLabel.equals("1.0") ? 4 : 0);
                    playbackFragment.binding.speedText.setText(speedLabel);
                }
                return;
            default:
                Activity activity;
                ((com.google.android.material.bottomsheet.BottomSheetDialog)dialog).dismiss();
                // host decides the screen first: a PlaylistActivity is handled here and data is
                // ignored, and otherwise data is the fragment to re-sort.
                activity = (Activity) host;
                if (activity instanceof PlaylistActivity) {
                    PlaylistActivity activity2 = (PlaylistActivity) activity;
                    // The label and the stored key come from parallel lists at the same position,
                    // so both lists must cover every row offered.
                    activity2.binding.sortLabel.setText((CharSequence) PlaylistActivity.categoryLabels.get(position));
                    AppPreferences.getInstance().getClass();
                    String category = (String) PlaylistActivity.categoryNames.get(position);
                    PreferenceStore.getInstance().getClass();
                    A0.MiscHelpers.putString(PreferenceStore.preferences, "PLAYLIST_SORT_METHOD", category);
                    // Items are cleared before the event is posted and the adapter notified.
                    ListSupport.reset(activity2.items);

                    EventBus bus = EventBus.getDefault();
                    AppPreferences.getInstance().getClass();
                    // The event carries the value read back through AppPreferences rather than the
                    // local category string.
                    String value = AppPreferences.getPlaylistSortMethod();
                    bus.post(new PlaylistSortEvent(value));

                    activity2.adapter.g();
                } else {
                    // Five fragment types are checked in turn, and a fragment matching none of
                    // them gets only the dismissal.
                    if (((androidx.fragment.app.Fragment) data) instanceof AlbumListFragment) {
                        AlbumListFragment albumFragment = (AlbumListFragment) data;
                        albumFragment.binding.sortLabel.setText((CharSequence) AlbumListFragment.sortSubtitles.get(position));
                        AppPreferences.getInstance().getClass();
                        String category = (String) AlbumListFragment.sortTitles.get(position);
                        PreferenceStore.getInstance().getClass();
                        // The album sort is persisted under ALBUM_SORT_METHOD, which
                        // AlbumListClickListener reads to preselect its dialog. The branches below
                        // keep their choice in static AppPreferences fields instead.
                        PreferenceStore.preferences.edit().putString("ALBUM_SORT_METHOD", category).apply();
                        albumFragment.loadAlbums(true);
                    } else if (((androidx.fragment.app.Fragment) data) instanceof LibraryListFragment) {
                        LibraryListFragment libraryFragment = (LibraryListFragment) data;
                        libraryFragment.binding.sortLabel.setText((CharSequence) LibraryListFragment.selectedSubtitles.get((position)));
                        AppPreferences.getInstance().getClass();
                        String selected = (String) LibraryListFragment.selectedTitles.get((position));
                        AppPreferences.librarySortType = selected;
                        libraryFragment.loadPlaylists(true);
                    } else if (((androidx.fragment.app.Fragment) data) instanceof MyAlbumDetailFragment) {
                        MyAlbumDetailFragment detailFragment = (MyAlbumDetailFragment) data;
                        detailFragment.binding.sortText.setText((CharSequence) MyAlbumDetailFragment.songNameResIds.get(position));
                        AppPreferences.getInstance().getClass();
                        String sort = (String) MyAlbumDetailFragment.songNames.get(position);
                        AppPreferences.albumKey = sort;
                        // Paging restarts at 1 so the reload begins from the first page under the
                        // new order.
                        detailFragment.page = 1;
                        detailFragment.loadPage(true);
                    } else if (((androidx.fragment.app.Fragment) data) instanceof MyAlbumEditFragment) {
                        MyAlbumEditFragment editFragment = (MyAlbumEditFragment) data;
                        editFragment.binding.sortLabel.setText((CharSequence) MyAlbumEditFragment.songNameResIds.get(position));
                        AppPreferences.getInstance().getClass();
                        String sortMethod = (String) MyAlbumEditFragment.songNames.get(position);
                        AppPreferences.albumKey = sortMethod;
                        // Applies the same page reset as the detail screen, using this fragment's
                        // pageCount field.
                        editFragment.pageCount = 1;
                        editFragment.loadPage(true);
                    } else if (((androidx.fragment.app.Fragment) data) instanceof ShopCategoryProductFragment) {
                        ShopCategoryProductFragment fragment2 = (ShopCategoryProductFragment) data;
                        fragment2.binding.sortLabel.setText((CharSequence) ShopCategoryProductFragment.sortLabelTexts.get(position));
                        AppPreferences.getInstance().getClass();
                        String methodName = (String) ShopCategoryProductFragment.sortLabelKeys.get(position);
                        AppPreferences.sortField = methodName;
                        fragment2.loadProducts(true);
                    }
                }
                return;
        }
    }
}
