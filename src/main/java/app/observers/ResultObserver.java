/*
 * Routes each value emitted by an observed LiveData to one screen. The integer kind, fixed at
 * construction, picks a branch; that branch casts both the value and the stored target to the
 * types it expects, then updates the target's fields, views and adapters. Many branches treat a
 * null value as a failed load and show a toast built from the load_failed string, while a few
 * ignore null silently. Some branches start the next step themselves, by observing another result
 * through a PairObserver or by enqueuing an API call. Each kind must be paired with a target of
 * the matching type, or the first cast in its branch throws ClassCastException.
 */
package app.observers;

import app.adapter.AlbumListAdapter;
import app.adapter.EditItemAdapter;
import app.adapter.MixedListAdapter;
import app.adapter.MultiTypeAdapter;
import app.adapter.PlaylistAdapter;
import app.adapter.SimpleListAdapter;
import app.adapter.VoiceBookAdapter;

import app.cardentry.MyAlbumListDialog;
import app.cardentry.SheetDialogFragment;

import app.delegate.DelegateCallback;

import app.listeners.BadgeIconFragment;
import app.listeners.EditClickListener;
import app.listeners.EditFocusListener;
import app.listeners.GalleryPageFragment;
import app.listeners.HiddenAlbumListener;
import app.listeners.ListPageFragment;
import app.listeners.ListResultHandler;
import app.listeners.PlaylistFragment;

import app.zenderen.callbacks.TypedHandler;

import app.viewmodel.MainViewModel;

import api.ZenderenApi;

import actions.DialogDismissAction;
import app.animation.ListItemAnimator;
import app.badge.BadgeState;
import app.bindings.AlbumDetailBinding;
import databinding.DeviceManageBinding;
import bindings.FragmentBinding;
import app.bindings.ViewModelHolderB;
import cache.CachePolicy;
import device.DeviceInfo;
import app.holder.BadgeHolder;
import app.navigation.ScreenManager;
import app.navigation.ScreenTransaction;
import config.AppPreferences;
import app.preferences.PreferenceStore;
import app.tasks.UiTask;
import utils.AppUtils;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.messaging.FirebaseMessaging;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.AlbumDetailFragment;
import io.zenderen.zenderen.fragment.AlbumHiddenFragment;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.fragment.FaqFragment;
import io.zenderen.zenderen.fragment.InquiryCategoryFragment;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.MemberAlbumFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MemberPushFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.fragment.NoticeFragment;
import io.zenderen.zenderen.fragment.OfflineAlbumListFragment;
import io.zenderen.zenderen.fragment.SettingFragment;
import io.zenderen.zenderen.fragment.VoiceAllArtistListFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceMyArtistListFragment;

import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.AlbumPage;
import io.zenderen.zenderen.models.ArtistItem;
import io.zenderen.zenderen.models.CardContent;
import io.zenderen.zenderen.models.GalleryData;
import io.zenderen.zenderen.models.ItemSummary;
import io.zenderen.zenderen.models.PagingState;
import io.zenderen.zenderen.models.PageInfo;
import io.zenderen.zenderen.models.SelectableItem;
import io.zenderen.zenderen.models.TermItem;
import io.zenderen.zenderen.models.VoiceBookData;
import io.zenderen.zenderen.models.VoiceItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import ru.nikartm.support.ImageBadgeView;
import io.zenderen.zenderen.R;

// LiveData observer; kind selects which screen held in target handles the value.
public final class ResultObserver implements androidx.lifecycle.Observer {
    /**
     * Selects the branch of onChanged. Values 0 to 28 have their own case; any other value falls
     * to the default badge-count branch.
     */
    public final int kind;
    /**
     * The screen, handler or binding that receives the update. Its runtime type must match what
     * the branch for kind casts it to.
     */
    public final Object target;

    /**
     * Pairs a branch selector with its receiver; nothing is checked here, so a mismatch only shows
     * up on the first emission.
     */
    public ResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called with each emitted value. Every branch returns on its own, so exactly one case runs
     * per call.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Loop counter used only by case 14, which walks the term list from position 0.
        int index = 0;
        switch (this.kind) {
            case 0:
                AlbumModel albumModel = (AlbumModel) value;
                int registerFlag = AlbumRegisterActivity.NO_REQUEST;
                AlbumRegisterActivity albumRegisterActivity = (AlbumRegisterActivity) this.target;
                // A null model leaves termsAccepted as it was.
                if (albumModel == null) {
                    return;
                }
                albumModel.certification.isEmpty();
                // Terms count as accepted when the model carries a certified name; for example an
                // empty certifiedName gives false and any non-empty one gives true.
                albumRegisterActivity.termsAccepted = !albumModel.certifiedName.isEmpty();
                return;
            case 1:
                CardContent cardContent = (CardContent) value;
                CardViewActivity cardViewActivity = (CardViewActivity) this.target;
                // Null means the card could not be loaded, so the user gets the load_failed toast
                // and no views are bound.
                if (cardContent == null) {
                    int defaultIndex = CardViewActivity.DEFAULT_INDEX;
                    com.google.gson.internal.sql.AppHelper.showToast(cardViewActivity, cardViewActivity.getResources().getString(R.string.load_failed));
                    return;
                } else {
                    // The content is stored before anything else, because the following steps and
                    // initViews read it back through cardViewActivity.content.
                    cardViewActivity.content = cardContent;
                    // Attachments come from the JSON string on the content. The button is only
                    // made visible when at least one entry parses; this branch never hides it.
                    cardViewActivity.attachments = AppUtils.parseList(cardContent.attachmentJson);
                    if (cardViewActivity.attachments.size() > 0) {
                        cardViewActivity.binding.attachmentButton.setVisibility(View.VISIBLE);
                    }
                    cardViewActivity.binding.titleText.setText(cardViewActivity.content.title);
                    CardContent currentContent = cardViewActivity.content;
                    AppUtils.bindLabel(cardViewActivity, currentContent.subtitle, cardViewActivity.binding.labelText, currentContent.badgeUrl, R.drawable.ic_title_badge, currentContent.iconUrl, R.drawable.ic_label_badge, false);
                    // The date label is formatted from the activity's own registeredAt field, not
                    // from the loaded content.
                    cardViewActivity.binding.dateText.setText(AppUtils.formatDateText(cardViewActivity.registeredAt));
                    com.google.gson.internal.sql.AppHelper.show(cardViewActivity.binding.dateText);
                    ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(cardViewActivity).d(cardViewActivity).p(cardViewActivity.content.imageUrl).x(cardViewActivity.imageTransform, true)).f(CachePolicy.CARD_IMAGE)).H(new ImageLoadListener(cardViewActivity, 0))).F(cardViewActivity.binding.frontImage);
                    ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(cardViewActivity).d(cardViewActivity).p(cardViewActivity.content.backImageUrl).x(cardViewActivity.imageTransform, true)).f(CachePolicy.CARD_IMAGE)).F(cardViewActivity.binding.backImage);
                    // Views and listeners are set up only after the content, attachments and
                    // images are in place, so their handlers can rely on that state.
                    cardViewActivity.initViews();
                    cardViewActivity.initListeners();
                    return;
                }
            case 2:
                CardContent audioContent = (CardContent) value;
                boolean playerActive = FullscreenAudioPlayerActivity.active;
                FullscreenAudioPlayerActivity fullscreenAudioPlayerActivity = (FullscreenAudioPlayerActivity) this.target;
                fullscreenAudioPlayerActivity.getClass();
                // A track with a vocal URL and an empty instrumental URL offers only one version.
                // The shared instrumentalMode flag is forced on and the switch is hidden so the
                // user cannot toggle to a missing track.
                if (audioContent.vocalUrl != null && audioContent.instrumentalUrl.isEmpty()) {
                    AppPreferences.getInstance().getClass();
                    AppPreferences.instrumentalMode = true;
                    fullscreenAudioPlayerActivity.binding.vocalSwitch.setVisibility(View.GONE);
                } else {
                    // The switch track drawable depends on the audio type: "SING" gets the sing
                    // track and every other type gets the instrumental one.
                    fullscreenAudioPlayerActivity.binding.vocalSwitch.setTrackResource(audioContent.audioType.equals("SING") ? R.drawable.switch_track_sing : R.drawable.switch_track_instrumental);
                    SwitchCompat switchCompat = fullscreenAudioPlayerActivity.binding.vocalSwitch;
                    AppPreferences.getInstance().getClass();
                    switchCompat.setChecked(!AppPreferences.instrumentalMode);
                    SwitchCompat switchCompat2 = fullscreenAudioPlayerActivity.binding.vocalSwitch;
                    AppPreferences.getInstance().getClass();
                    // Because this second call comes after the first, the switch ends up checked
                    // exactly when instrumentalMode is true.
                    switchCompat2.setChecked(AppPreferences.instrumentalMode);
                    fullscreenAudioPlayerActivity.binding.vocalSwitch.setVisibility(View.VISIBLE);
                }
                // Remaining setup is posted to the UI thread as a UiTask of kind 8 that carries
                // the loaded content.
                fullscreenAudioPlayerActivity.runOnUiThread(new UiTask(8, fullscreenAudioPlayerActivity, audioContent));
                return;
            case 3:
                GalleryData galleryData = (GalleryData) value;
                int defaultPosition = GalleryActivity.DEFAULT_POSITION;
                GalleryActivity galleryActivity = (GalleryActivity) this.target;
                // Without gallery data the screen shows the load_failed toast and no page fragment
                // is added.
                if (galleryData == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(galleryActivity, galleryActivity.getResources().getString(R.string.load_failed));
                    return;
                }
                // The shared static holder is created lazily, so the first gallery load finds it
                // non-null before the data is handed to it on the next line.
                if (MainViewModel.progressLiveData == null) {
                    MainViewModel.progressLiveData = new androidx.lifecycle.MutableLiveData();
                }
                MainViewModel.progressLiveData.k(galleryData);
                ScreenManager screenManager = galleryActivity.getScreenManager();
                screenManager.getClass();
                // A single transaction adds the first gallery page into gallery_container, tagged
                // with the fragment's simple class name so it can be found again by tag.
                ScreenTransaction transaction = new ScreenTransaction(screenManager);
                Bundle bundle = new Bundle();
                // The page always opens at position 0, whatever the gallery data holds.
                bundle.putInt("position", 0);
                GalleryPageFragment galleryPageFragment = new GalleryPageFragment();
                galleryPageFragment.setArgs(bundle);
                transaction.add(R.id.gallery_container, galleryPageFragment, GalleryPageFragment.class.getSimpleName(), 1);
                transaction.commit();
                return;
            case 4:
                AlbumModel albumModel2 = (AlbumModel) value;
                // The splash activity is reached in two hops: the handler's delegate is a
                // DelegateCallback whose owner is the SplashActivity.
                SplashLoginHandler loginHandler = (SplashLoginHandler) this.target;
                DelegateCallback delegateCallback = (DelegateCallback) loginHandler.delegate;
                // A null member means the stored session is no longer valid: saved member data is
                // cleared and the login screen is opened instead of continuing.
                if (albumModel2 == null) {
                    AppPreferences.getInstance().getClass();
                    AppPreferences.clearMember();
                    int splashDelay = SplashActivity.DEFAULT_DELAY;
                    ((SplashActivity) delegateCallback.owner).openLogin();
                    return;
                } else {
                    AppPreferences.getInstance().getClass();
                    // The loaded member is saved before any later step reads the token from
                    // preferences.
                    AppPreferences.saveMember(albumModel2);
                    // Today's date as a year-month-day string; Locale.ROOT keeps the digits and
                    // format independent of the device language.
                    String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
                    DeviceInfo.prepare();
                    // The stored "recent_logindate" defaults to an empty string, so this is true
                    // on the first run and on the first launch of each new day, and only then is
                    // the messaging step with a DialogDismissAction of kind 10 started.
                    if (!format.equals(PreferenceStore.prefs.getString("recent_logindate", ""))) {
                        FirebaseMessaging.c().e().d(new DialogDismissAction(10, loginHandler));
                    }
                    ZenderenApi zenderenApi = ((SplashActivity) delegateCallback.owner).api;
                    AppPreferences.getInstance().getClass();
                    // Asks the activity's API client for the card download key using the stored
                    // token; the asynchronous response goes to a TypedHandler of kind 3 that holds
                    // the same login handler.
                    zenderenApi.getCardDownloadKey(AppPreferences.getToken()).enqueue(new TypedHandler(3, loginHandler));
                    return;
                }
            case 5:
                PageInfo pageInfo = (PageInfo) value;
                MyAlbumListDialog myAlbumListDialog = (MyAlbumListDialog) this.target;
                // The loading flag and spinner are reset first, so the dialog can request the next
                // page even if the rest of this branch does little.
                myAlbumListDialog.loading = false;
                myAlbumListDialog.binding.progressBar.setVisibility(View.GONE);
                // The page just answered becomes lastLoadedPage. Page 1 clears the shown list so a
                // reload replaces it; every later page appends.
                myAlbumListDialog.lastLoadedPage = myAlbumListDialog.currentPage;
                myAlbumListDialog.pageInfo = pageInfo;
                ArrayList arrayList = myAlbumListDialog.items;
                if (myAlbumListDialog.lastLoadedPage == 1) {
                    arrayList.clear();
                }
                // When the dialog was opened for an album (albumNo above 0), that album is removed
                // from the incoming page. For example, with albumNo 7 any entry whose albumNo is 7
                // is dropped. Removal goes through the iterator so the list can shrink while it is
                // being walked.
                if (myAlbumListDialog.albumNo > 0) {
                    PageInfo pageInfo2 = myAlbumListDialog.pageInfo;
                    if (pageInfo2.albums == null) {
                        pageInfo2.albums = new ArrayList();
                    }
                    Iterator it = pageInfo2.albums.iterator();
                    while (it.hasNext()) {
                        if (((ItemSummary) it.next()).albumNo == myAlbumListDialog.albumNo) {
                            it.remove();
                        }
                    }
                }
                PageInfo pageInfo3 = myAlbumListDialog.pageInfo;
                // A page with no album list is given an empty one, so the addAll below adds
                // nothing instead of failing.
                if (pageInfo3.albums == null) {
                    pageInfo3.albums = new ArrayList();
                }
                arrayList.addAll(pageInfo3.albums);
                AlbumListAdapter albumListAdapter = myAlbumListDialog.adapter;
                // The adapter is given the dialog's own list object, so later pages appended to
                // items become visible to it after the next refresh.
                albumListAdapter.items = arrayList;
                albumListAdapter.refresh();
                return;
            case 6:
                ArrayList arrayList2 = (ArrayList) value;
                SheetDialogFragment sheetDialogFragment = (SheetDialogFragment) this.target;
                // Without a voice list the sheet shows the load_failed toast and leaves its list
                // unbound.
                if (arrayList2 == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(sheetDialogFragment.activity, sheetDialogFragment.requireResources().getString(R.string.load_failed));
                    return;
                }
                sheetDialogFragment.items = arrayList2;
                TextView textView = sheetDialogFragment.binding.totalCountText;
                Locale locale = Locale.ROOT;
                // The total counter shows the size of the loaded list and the selected counter
                // starts again at "0", because nothing is selected in the fresh adapter.
                DeviceInfo.setCount(arrayList2.size(), textView);
                sheetDialogFragment.binding.selectedCountText.setText("0");
                // A new adapter is built for every emission, which discards any selection held by
                // an earlier adapter.
                VoiceBookAdapter voiceBookAdapter = new VoiceBookAdapter(sheetDialogFragment.activity, sheetDialogFragment.items, sheetDialogFragment);
                sheetDialogFragment.controller = voiceBookAdapter;
                voiceBookAdapter.highlighted = false;
                voiceBookAdapter.refresh();
                // Item events from the adapter are routed back to the sheet through a
                // DelegateCallback of kind 6.
                sheetDialogFragment.controller.listener = new DelegateCallback(6, sheetDialogFragment);
                sheetDialogFragment.binding.voiceList.setLayoutManager(new LinearLayoutManager(sheetDialogFragment.binding.voiceList.getContext()));
                sheetDialogFragment.binding.voiceList.setItemAnimator(new ListItemAnimator());
                sheetDialogFragment.binding.voiceList.setAdapter(sheetDialogFragment.controller);
                return;
            case 7:
                ArrayList arrayList3 = (ArrayList) value;
                ListPageFragment listPageFragment = (ListPageFragment) this.target;
                // A null list is ignored and the current content stays on screen.
                if (arrayList3 == null) {
                    listPageFragment.getClass();
                    return;
                } else {
                    SimpleListAdapter simpleListAdapter = listPageFragment.adapter;
                    simpleListAdapter.getClass();
                    // The adapter gets its own copy of the list, so later changes to the emitted
                    // list do not reach it.
                    simpleListAdapter.items = new ArrayList<>(arrayList3);
                    simpleListAdapter.refresh();
                    // 0 is View.VISIBLE and 8 is View.GONE: the empty view appears only when the
                    // list has no items.
                    listPageFragment.binding.emptyView.setVisibility(arrayList3.isEmpty() ? 0 : 8);
                    return;
                }
            case 8:
                SelectableItem selectableItem = (SelectableItem) value;
                AlbumDetailFragment albumDetailFragment = (AlbumDetailFragment) this.target;
                // A null item shows the load_failed toast and skips all header setup.
                if (selectableItem == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(albumDetailFragment.activity, albumDetailFragment.requireResources().getString(R.string.load_failed));
                    return;
                }
                int imageWidth;
                float heightPx;
                // Screens whose aspect value from AppHelper is below 193 get a compact header,
                // with a 40 dp cover height cap, smaller margins, smaller text, a one-line title
                // and a 38 by 60 dp cover target. All other screens use 55 by 87 dp.
                if (com.google.gson.internal.sql.AppHelper.aspectPercent(albumDetailFragment.activity) < 193) {
                    albumDetailFragment.binding.coverImage.setMaxHeight((int) com.google.gson.internal.sql.AppHelper.dpToPx(albumDetailFragment.activity, 40.0f));
                    com.google.gson.internal.sql.AppHelper.setMargins(albumDetailFragment.binding.coverImage, (int) com.google.gson.internal.sql.AppHelper.dpToPx(albumDetailFragment.activity, 19.0f), 0, 0, 0);
                    com.google.gson.internal.sql.AppHelper.setMargins(albumDetailFragment.binding.infoLayout, (int) com.google.gson.internal.sql.AppHelper.dpToPx(albumDetailFragment.activity, 10.0f), 0, 0, 0);
                    albumDetailFragment.binding.typeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
                    albumDetailFragment.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                    albumDetailFragment.binding.titleText.setMaxLines(1);
                    albumDetailFragment.binding.artistText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                    imageWidth = (int) com.google.gson.internal.sql.AppHelper.dpToPx(albumDetailFragment.activity, 38.0f);
                    heightPx = com.google.gson.internal.sql.AppHelper.dpToPx(albumDetailFragment.activity, 60.0f);
                } else {
                    imageWidth = (int) com.google.gson.internal.sql.AppHelper.dpToPx(albumDetailFragment.activity, 55.0f);
                    heightPx = com.google.gson.internal.sql.AppHelper.dpToPx(albumDetailFragment.activity, 87.0f);
                }
                int imageHeight = (int) heightPx;
                albumDetailFragment.albumViewModel.getClass();
                // The shared result holder is created lazily so it is never null when the item is
                // handed to it on the next line.
                if (MainViewModel.resultLiveData == null) {
                    MainViewModel.resultLiveData = new androidx.lifecycle.MutableLiveData();
                }
                MainViewModel.resultLiveData.k(selectableItem);
                // The type label is upper-cased with Locale.ROOT so the result does not depend on
                // the device language.
                albumDetailFragment.binding.typeText.setText(selectableItem.typeLabel.toUpperCase(Locale.ROOT));
                albumDetailFragment.binding.titleText.setText(selectableItem.title);
                albumDetailFragment.binding.artistText.setText(selectableItem.artist);
                AlbumDetailBinding albumDetailBinding = albumDetailFragment.binding;
                com.bumptech.glide.AlbumBadges.show(selectableItem, albumDetailBinding.actionButton, albumDetailBinding.actionLabel, 1);
                String productType = selectableItem.productType;
                productType.getClass();
                int typeIndex;
                // Maps the product type string to a small index for the styling switch below; any
                // string not listed gets -1.
                switch (productType) {
                    case "tagtape":
                        typeIndex = 0;
                        break;
                    case "figure":
                        typeIndex = 1;
                        break;
                    case "smini":
                        typeIndex = 2;
                        break;
                    case "taglp":
                        typeIndex = 3;
                        break;
                    case "nemocard":
                        typeIndex = 4;
                        break;
                    default:
                        typeIndex = -1;
                        break;
                }
                // Cover styling per product. tagtape and figure keep the size and use the
                // highlight border with no corners or border width. smini shrinks the height to
                // 80% and makes the width 1.05 times the new height: for a 200 px height this
                // gives 160 by 168 px, plus 10 dp of bottom padding. taglp becomes square.
                // nemocard uses the default border color, 10 dp corners and a 1 dp border. Unknown
                // types keep the size and current style.
                switch (typeIndex) {
                    case 0:
                    case 1:
                        albumDetailFragment.binding.coverImage.setBorderColor(albumDetailFragment.activity.getColor(R.color.border_highlight));
                        albumDetailFragment.binding.coverImage.setCornerRadius(0.0f);
                        albumDetailFragment.binding.coverImage.setBorderWidth(0.0f);
                        break;
                    case 2:
                        imageHeight = (int) (imageHeight * 0.8d);
                        imageWidth = (int) (imageHeight * 1.05d);
                        albumDetailFragment.binding.coverImage.setBorderColor(albumDetailFragment.activity.getColor(R.color.border_highlight));
                        albumDetailFragment.binding.coverImage.setCornerRadius(0.0f);
                        albumDetailFragment.binding.coverImage.setBorderWidth(0.0f);
                        albumDetailFragment.binding.coverImage.setPadding(0, 0, 0, (int) com.google.gson.internal.sql.AppHelper.dpToPx(albumDetailFragment.activity, 10.0f));
                        break;
                    case 3:
                        imageWidth = (int) (imageHeight * 1.0d);
                        albumDetailFragment.binding.coverImage.setBorderColor(albumDetailFragment.activity.getColor(R.color.border_highlight));
                        albumDetailFragment.binding.coverImage.setCornerRadius(0.0f);
                        albumDetailFragment.binding.coverImage.setBorderWidth(0.0f);
                        break;
                    case 4:
                        albumDetailFragment.binding.coverImage.setBorderColor(albumDetailFragment.activity.getColor(R.color.border_default));
                        albumDetailFragment.binding.coverImage.setCornerRadius(com.google.gson.internal.sql.AppHelper.dpToPx(albumDetailFragment.activity, 10.0f));
                        albumDetailFragment.binding.coverImage.setBorderWidth(com.google.gson.internal.sql.AppHelper.dpToPx(albumDetailFragment.activity, 1.0f));
                        break;
                    default:
                        break;
                }
                ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(albumDetailFragment.requireHostContext()).e(albumDetailFragment).p(selectableItem.coverUrl).l(imageWidth, imageHeight)).f(CachePolicy.COVER_IMAGE)).F(albumDetailFragment.binding.coverImage);
                // Requests the album's full detail with the "ALL" argument and true, tied to the
                // view owner and handled by a PairObserver of kind 5 that also carries the item
                // already shown.
                albumDetailFragment.albumViewModel.fetchDetail(albumDetailFragment.activity, albumDetailFragment.albumNo, "ALL", true).e(albumDetailFragment.getViewOwner(), new PairObserver(5, albumDetailFragment, selectableItem));
                return;
            case 9:
                ArrayList arrayList4 = (ArrayList) value;
                AlbumHiddenFragment albumHiddenFragment = (AlbumHiddenFragment) this.target;
                if (arrayList4 == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(albumHiddenFragment.activity, albumHiddenFragment.requireResources().getString(R.string.load_failed));
                    return;
                }
                // The empty view is shown when the hidden-album list has no entries; the list
                // itself is bound either way.
                albumHiddenFragment.binding.emptyView.setVisibility(arrayList4.isEmpty() ? 0 : 8);
                albumHiddenFragment.binding.albumList.setLayoutManager(new LinearLayoutManager(albumHiddenFragment.binding.albumList.getContext()));
                // The adapter gets both view models, the albums and the fragment. Its item
                // listener is given the same adapter instance, so item actions can update the list
                // they came from.
                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(albumHiddenFragment.memberViewModel, albumHiddenFragment.albumViewModel, arrayList4, albumHiddenFragment);
                multiTypeAdapter.setItemListener(new HiddenAlbumListener(albumHiddenFragment, multiTypeAdapter));
                albumHiddenFragment.binding.albumList.setAdapter(multiTypeAdapter);
                return;
            case 10:
                ArrayList arrayList5 = (ArrayList) value;
                DeviceManageFragment deviceManageFragment = (DeviceManageFragment) this.target;
                if (arrayList5 == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(deviceManageFragment.activity, deviceManageFragment.requireResources().getString(R.string.load_failed));
                    return;
                }
                // The device list is stored before binding, because bindDeviceItem reads entries
                // by position from the fragment's devices field.
                deviceManageFragment.devices = arrayList5;
                DeviceManageBinding deviceBinding = deviceManageFragment.binding;
                // The first row is bound to position 0 with its own radio button followed by the
                // second row's radio; the second row below passes the two radios in the opposite
                // order.
                deviceManageFragment.bindDeviceItem(deviceBinding.firstDeviceLayout, deviceBinding.firstDeviceIcon, deviceBinding.firstDeviceName, deviceBinding.firstDeviceDate, deviceBinding.firstDeviceLabel, deviceBinding.firstDeviceRadio, deviceBinding.secondDeviceRadio, 0);
                // The second row and the divider are made visible only when there are at least two
                // devices; this branch never hides them again.
                if (deviceManageFragment.devices.size() > 1) {
                    DeviceManageBinding deviceBinding2 = deviceManageFragment.binding;
                    deviceManageFragment.bindDeviceItem(deviceBinding2.secondDeviceLayout, deviceBinding2.secondDeviceIcon, deviceBinding2.secondDeviceName, deviceBinding2.secondDeviceDate, deviceBinding2.secondDeviceLabel, deviceBinding2.secondDeviceRadio, deviceBinding2.firstDeviceRadio, 1);
                    deviceManageFragment.binding.secondDeviceLayout.setVisibility(View.VISIBLE);
                    deviceManageFragment.binding.divider.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 11:
                Integer newCount = (Integer) value;
                BadgeIconFragment badgeIconFragment = (BadgeIconFragment) this.target;
                badgeIconFragment.getClass();
                // Any count above zero marks new items. The icon is tinted text_primary in that
                // case and icon_idle otherwise, for example 3 gives text_primary and 0 gives
                // icon_idle. SRC_IN keeps the icon's shape and replaces its color.
                badgeIconFragment.hasNew = newCount.intValue() > 0;
                badgeIconFragment.binding.statusIcon.setColorFilter(new PorterDuffColorFilter(badgeIconFragment.activity.getColor(badgeIconFragment.hasNew ? R.color.text_primary : R.color.icon_idle), PorterDuff.Mode.SRC_IN));
                return;
            case 12:
                ((FaqFragment) this.target).binding.webView.loadUrl((String) value);
                return;
            case 13:
                ArrayList arrayList6 = (ArrayList) value;
                InquiryCategoryFragment inquiryCategoryFragment = (InquiryCategoryFragment) this.target;
                // A null category list is ignored; otherwise the categories are shown in a
                // two-column grid through a SimpleListAdapter of type 2.
                if (arrayList6 != null) {
                    inquiryCategoryFragment.binding.categoryList.setLayoutManager(new GridLayoutManager(inquiryCategoryFragment.binding.categoryList.getContext(), 2));
                    SimpleListAdapter categoryAdapter = new SimpleListAdapter(2);
                    categoryAdapter.items = arrayList6;
                    inquiryCategoryFragment.binding.categoryList.setAdapter(categoryAdapter);
                    return;
                }
                return;
            case 14:
                ArrayList arrayList7 = (ArrayList) value;
                JoinFragment01 joinFragment01 = (JoinFragment01) this.target;
                // Without terms the screen shows the load_failed toast and keeps its previous
                // selection lists.
                if (arrayList7 == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(joinFragment01.activity, joinFragment01.requireResources().getString(R.string.load_failed));
                    return;
                }
                joinFragment01.selectedItems = arrayList7;
                ArrayList arrayList8 = joinFragment01.focusValidators;
                // The validator list is cleared before it is refilled, so a repeated emission does
                // not leave duplicates. It ends up holding one value per term, in the same order
                // as the terms.
                arrayList8.clear();
                while (index < arrayList7.size()) {
                    arrayList8.add(((TermItem) arrayList7.get(index)).getValue());
                    index++;
                }
                return;
            case 15:
                AlbumPage albumPage = (AlbumPage) value;
                // For this kind the target is a DelegateCallback, and the fragment is taken from
                // its owner.
                LibraryListFragment libraryListFragment = (LibraryListFragment) ((DelegateCallback) this.target).owner;
                if (albumPage == null) {
                    Activity activity = libraryListFragment.activity;
                    com.google.gson.internal.sql.AppHelper.showToast(activity, activity.getResources().getString(R.string.load_failed));
                    return;
                } else {
                    // The page items go to AppUtils.showItems together with the fragment's device
                    // and settings view models, an empty string and true.
                    AppUtils.showItems(libraryListFragment.activity, libraryListFragment.deviceViewModel, libraryListFragment.settingsViewModel, albumPage.items, "", true);
                    return;
                }
            case 16:
                PagingState pagingState = (PagingState) value;
                MemberAlbumFragment memberAlbumFragment = (MemberAlbumFragment) this.target;
                // A null paging result shows the load_failed toast and leaves the loading flag as
                // it was.
                if (pagingState == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(memberAlbumFragment.activity, memberAlbumFragment.requireResources().getString(R.string.load_failed));
                    return;
                }
                memberAlbumFragment.memberInfo = pagingState;
                ArrayList arrayList9 = memberAlbumFragment.albums;
                // Albums from every page are appended to one list, so pages must arrive in order;
                // page 1 does not clear it here.
                arrayList9.addAll(pagingState.albums);
                // The first page creates the layout manager and a SimpleListAdapter of type 3 that
                // shares the albums list. Later pages only refresh that adapter, which already
                // holds the same list object.
                if (memberAlbumFragment.page == 1) {
                    memberAlbumFragment.binding.emptyView.setVisibility(arrayList9.isEmpty() ? 0 : 8);
                    memberAlbumFragment.binding.albumList.setLayoutManager(new LinearLayoutManager(memberAlbumFragment.binding.albumList.getContext()));
                    SimpleListAdapter albumAdapter = new SimpleListAdapter(3);
                    albumAdapter.items = arrayList9;
                    memberAlbumFragment.adapter = albumAdapter;
                    memberAlbumFragment.binding.albumList.setAdapter(albumAdapter);
                } else {
                    memberAlbumFragment.adapter.refresh();
                }
                // Cleared last, after the list is updated, so the next page is not requested
                // before this one is shown.
                memberAlbumFragment.loading = false;
                return;
            case 17:
                MemberInfoFragment memberInfoFragment = (MemberInfoFragment) this.target;
                AlbumModel albumModel3 = (AlbumModel) value;
                // A null member leaves the screen unchanged.
                if (albumModel3 == null) {
                    return;
                }
                memberInfoFragment.memberInfo = albumModel3;
                ViewModelHolderB viewModelHolderB = (ViewModelHolderB) memberInfoFragment.binding;
                viewModelHolderB.setMember(albumModel3);
                viewModelHolderB.member = albumModel3;
                // The dirty flag is set while holding the binding's lock, and the binding is then
                // notified and asked to rebind, so the new member is shown on the next binding
                // pass.
                synchronized (viewModelHolderB) {
                    viewModelHolderB.dirtyFlags |= 1;
                }
                viewModelHolderB.notifyBindingChanged();
                viewModelHolderB.requestRebind();
                // Id, nickname and birth are kept as the loaded originals, separate from whatever
                // the user later types into the form.
                memberInfoFragment.memberId = albumModel3.memberId;
                memberInfoFragment.originalNickname = albumModel3.nickname;
                memberInfoFragment.originalBirth = albumModel3.birth;
                // Members whose join types contain "SM" get the linked-account section and a 40 dp
                // top margin on the content; the linked account row is added only when its
                // sequence is above 0 and its id is non-empty. Everyone else has the section
                // hidden and the margin reset to 0.
                if (albumModel3.joinTypes.contains("SM")) {
                    memberInfoFragment.binding.linkedAccountLayout.setVisibility(View.VISIBLE);
                    com.google.gson.internal.sql.AppHelper.setMargins(memberInfoFragment.binding.contentLayout, 0, (int) com.google.gson.internal.sql.AppHelper.dpToPx(memberInfoFragment.activity, 40.0f), 0, 0);
                    if (albumModel3.linkedAccountSeq > 0 && !albumModel3.linkedAccountId.isEmpty()) {
                        memberInfoFragment.addLinkedAccount("SMTOWN ID", albumModel3.linkedAccountId);
                    }
                } else {
                    memberInfoFragment.binding.linkedAccountLayout.setVisibility(View.GONE);
                    com.google.gson.internal.sql.AppHelper.setMargins(memberInfoFragment.binding.contentLayout, 0, 0, 0, 0);
                }
                // The certification summary appears only when both the certified name and the
                // certified phone are present.
                if (!albumModel3.certifiedName.isEmpty() && !albumModel3.certifiedPhone.isEmpty()) {
                    memberInfoFragment.showSummary(albumModel3.certifiedName, albumModel3.certifiedPhone);
                }
                // A second member fetch is tied to the view owner and handled by a PairObserver of
                // kind 6 that carries the member loaded here.
                memberInfoFragment.memberViewModel.fetchMember().e(memberInfoFragment.getViewOwner(), new PairObserver(6, memberInfoFragment, albumModel3));
                return;
            case 18:
                ArrayList arrayList10 = (ArrayList) value;
                MemberPushFragment memberPushFragment = (MemberPushFragment) this.target;
                // A null list is ignored. Otherwise exactly one of the push list and the empty
                // view is visible: 8 is View.GONE and 0 is View.VISIBLE.
                if (arrayList10 != null) {
                    memberPushFragment.binding.pushList.setVisibility(arrayList10.isEmpty() ? 8 : 0);
                    memberPushFragment.binding.emptyView.setVisibility(arrayList10.isEmpty() ? 0 : 8);
                    memberPushFragment.binding.pushList.setLayoutManager(new LinearLayoutManager(memberPushFragment.binding.pushList.getContext()));
                    // The adapter receives the loaded list together with the fragment's pushes
                    // collection.
                    MixedListAdapter mixedListAdapter = new MixedListAdapter(arrayList10, memberPushFragment.pushes);
                    memberPushFragment.binding.pushList.setAdapter(mixedListAdapter);
                    return;
                }
                return;
            case 19:
                ArrayList arrayList11 = (ArrayList) value;
                PlaylistFragment playlistFragment = (PlaylistFragment) this.target;
                if (arrayList11 == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(playlistFragment.activity, playlistFragment.requireResources().getString(R.string.load_failed));
                    return;
                }
                // The adapter is rebuilt on each emission from the host activity, the fragment's
                // selection and a DialogDismissAction of kind 29.
                playlistFragment.adapter = new PlaylistAdapter(playlistFragment.requireHostActivity(), arrayList11, playlistFragment.selection, new DialogDismissAction(29, playlistFragment));
                playlistFragment.binding.playlistView.setLayoutManager(new LinearLayoutManager(playlistFragment.binding.playlistView.getContext()));
                playlistFragment.binding.playlistView.setAdapter(playlistFragment.adapter);
                // The list is bound even when empty; only the empty view's visibility depends on
                // the size.
                if (arrayList11.isEmpty()) {
                    playlistFragment.binding.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                playlistFragment.binding.emptyView.setVisibility(View.GONE);
                return;
            case 20:
                AlbumPage editPage = (AlbumPage) value;
                MyAlbumEditFragment myAlbumEditFragment = (MyAlbumEditFragment) this.target;
                // A null page shows the load_failed toast, and the loading flag and spinner are
                // not reset.
                if (editPage == null) {
                    ArrayList arrayList12 = MyAlbumEditFragment.songNames;
                    com.google.gson.internal.sql.AppHelper.showToast(myAlbumEditFragment.activity, myAlbumEditFragment.requireResources().getString(R.string.load_failed));
                    return;
                }
                myAlbumEditFragment.loading = false;
                myAlbumEditFragment.binding.progressBar.setVisibility(View.GONE);
                // pageCount holds the page that was requested; it becomes the current page. Page 1
                // clears the list and sets up the header, cover, text fields, click and focus
                // listeners and the save controls, so those are attached once per reload and not
                // once per page.
                int loadedPage = myAlbumEditFragment.pageCount;
                myAlbumEditFragment.page = loadedPage;
                myAlbumEditFragment.albumDetail = editPage;
                myAlbumEditFragment.album = editPage.album;
                ArrayList arrayList13 = myAlbumEditFragment.items;
                if (loadedPage == 1) {
                    arrayList13.clear();
                    myAlbumEditFragment.binding.headerLayout.setVisibility(View.VISIBLE);
                    myAlbumEditFragment.updateCover();
                    myAlbumEditFragment.binding.titleEdit.setText(myAlbumEditFragment.album.title);
                    myAlbumEditFragment.binding.descriptionEdit.setText(myAlbumEditFragment.album.description);
                    // Listener index 0 handles the cover button and index 1 the select-all
                    // checkbox; the focus listeners use 0 for the title field and 1 for the
                    // description field.
                    myAlbumEditFragment.binding.coverButton.setOnClickListener(new EditClickListener(myAlbumEditFragment, 0));
                    myAlbumEditFragment.binding.selectAllCheck.setOnClickListener(new EditClickListener(myAlbumEditFragment, 1));
                    myAlbumEditFragment.binding.titleEdit.setOnFocusChangeListener(new EditFocusListener(myAlbumEditFragment, 0));
                    myAlbumEditFragment.binding.descriptionEdit.setOnFocusChangeListener(new EditFocusListener(myAlbumEditFragment, 1));
                    myAlbumEditFragment.binding.bottomBar.setVisibility(View.VISIBLE);
                    myAlbumEditFragment.binding.saveButton.setVisibility(View.VISIBLE);
                }
                // Items from every page are appended to the list the adapter shares.
                arrayList13.addAll(editPage.items);
                EditItemAdapter editItemAdapter = myAlbumEditFragment.adapter;
                editItemAdapter.items = arrayList13;
                editItemAdapter.refresh();
                // An empty result unchecks select-all, shows the empty view and hides the bottom
                // bar, so there is nothing to act on; any items bring the track list and bottom
                // bar back.
                if (arrayList13.isEmpty()) {
                    myAlbumEditFragment.binding.selectAllCheck.setChecked(false);
                    myAlbumEditFragment.binding.emptyView.setVisibility(View.VISIBLE);
                    myAlbumEditFragment.binding.bottomBar.setVisibility(View.GONE);
                    return;
                } else {
                    myAlbumEditFragment.binding.emptyView.setVisibility(View.GONE);
                    myAlbumEditFragment.binding.trackList.setVisibility(View.VISIBLE);
                    myAlbumEditFragment.binding.bottomBar.setVisibility(View.VISIBLE);
                    return;
                }
            case 21:
                ((NoticeFragment) this.target).binding.webView.loadUrl((String) value);
                return;
            case 22:
                ArrayList arrayList14 = (ArrayList) value;
                OfflineAlbumListFragment offlineAlbumListFragment = (OfflineAlbumListFragment) this.target;
                offlineAlbumListFragment.getClass();
                // An empty list switches the screen to the "NO_ALBUM" state and leaves albumList
                // unchanged.
                if (arrayList14.isEmpty()) {
                    offlineAlbumListFragment.showState("NO_ALBUM");
                    return;
                }
                offlineAlbumListFragment.binding.albumListView.setVisibility(View.VISIBLE);
                offlineAlbumListFragment.binding.emptyView.setVisibility(View.GONE);
                // The fragment's list is cleared and refilled in place, so anything holding the
                // same list object sees the new albums.
                ArrayList arrayList15 = offlineAlbumListFragment.albumList;
                arrayList15.clear();
                arrayList15.addAll(arrayList14);
                return;
            case 23:
                ((ListResultHandler) this.target).handle((ArrayList) value);
                return;
            case 24:
                ((ListResultHandler) this.target).handle((ArrayList) value);
                return;
            case 25:
                AlbumModel albumModel4 = (AlbumModel) value;
                SettingFragment settingFragment = (SettingFragment) this.target;
                // A null member leaves the settings content hidden.
                if (albumModel4 == null) {
                    settingFragment.getClass();
                    return;
                }
                // A switch is on only when the stored flag is exactly "Y"; any other value,
                // including "y", turns it off.
                settingFragment.binding.pushSwitch.setChecked(albumModel4.pushAgreed.equals("Y"));
                settingFragment.binding.marketingSwitch.setChecked(albumModel4.marketingAgreed.equals("Y"));
                // Skips the switch animation so both switches appear in their loaded position at
                // once instead of sliding there.
                settingFragment.binding.pushSwitch.jumpDrawablesToCurrentState();
                settingFragment.binding.marketingSwitch.jumpDrawablesToCurrentState();
                // The content is revealed only after both switches hold real values.
                settingFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                return;
            case 26:
                ArrayList arrayList16 = (ArrayList) value;
                VoiceAllArtistListFragment voiceAllArtistListFragment = (VoiceAllArtistListFragment) this.target;
                if (arrayList16 == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(voiceAllArtistListFragment.activity, voiceAllArtistListFragment.requireResources().getString(R.string.load_failed));
                    return;
                } else {
                    // The list is stored before renderList, which works from the fragment's
                    // artists field.
                    voiceAllArtistListFragment.artists = arrayList16;
                    voiceAllArtistListFragment.renderList();
                    return;
                }
            case 27:
                VoiceBookData voiceBookData = (VoiceBookData) value;
                ArrayList arrayList17 = VoiceBookFragment.cachedVoices;
                VoiceBookFragment voiceBookFragment = (VoiceBookFragment) this.target;
                if (voiceBookData == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(voiceBookFragment.activity, voiceBookFragment.requireResources().getString(R.string.load_failed));
                    return;
                }
                voiceBookFragment.getClass();
                // The artist is stored and bound in one step, and its book title and description
                // are copied onto the fragment.
                voiceBookFragment.bindArtist(voiceBookFragment.artist = voiceBookData.artist);
                ArtistItem artistItem = voiceBookFragment.artist;
                voiceBookFragment.bookTitle = artistItem.bookTitle;
                voiceBookFragment.bookDescription = artistItem.bookDescription;
                voiceBookFragment.voices = voiceBookData.voices;
                ArrayList arrayList18 = voiceBookFragment.purchasedVoices;
                // The purchased list is rebuilt from scratch on each emission. For example, five
                // voices with two marked purchased leave exactly those two in it, in their
                // original order.
                arrayList18.clear();
                Iterator it2 = voiceBookFragment.voices.iterator();
                while (it2.hasNext()) {
                    VoiceItem voiceItem = (VoiceItem) it2.next();
                    if (voiceItem.purchased) {
                        arrayList18.add(voiceItem);
                    }
                }
                // Runs after both voice lists are up to date, so the refresh sees the new data.
                voiceBookFragment.refreshList();
                return;
            case 28:
                ArrayList arrayList19 = (ArrayList) value;
                VoiceMyArtistListFragment voiceMyArtistListFragment = (VoiceMyArtistListFragment) this.target;
                if (arrayList19 == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(voiceMyArtistListFragment.activity, voiceMyArtistListFragment.requireResources().getString(R.string.load_failed));
                    return;
                }
                voiceMyArtistListFragment.artists = arrayList19;
                TextView textView2 = voiceMyArtistListFragment.binding.totalCountText;
                Locale locale2 = Locale.ROOT;
                // The total counter shows the artist count and the selected counter is reset to
                // "0" before the list is rendered.
                DeviceInfo.setCount(arrayList19.size(), textView2);
                voiceMyArtistListFragment.binding.selectedCountText.setText("0");
                voiceMyArtistListFragment.renderList();
                return;
            default:
                Integer count = (Integer) value;
                int intValue = count.intValue();
                FragmentBinding fragmentBinding = (FragmentBinding) this.target;
                // A positive count shows the badge with that number, for example 4 shows 4. Zero
                // or a negative count hides it and stores 0. Each change to the badge state is
                // followed by invalidate so the view redraws.
                if (intValue > 0) {
                    ImageBadgeView badgeView = fragmentBinding.badgeView;
                    ((BadgeState) ((BadgeHolder) badgeView.x.v).state).visible = true;
                    badgeView.invalidate();
                    int latestCount = count.intValue();
                    ImageBadgeView badgeView2 = fragmentBinding.badgeView;
                    ((BadgeState) ((BadgeHolder) badgeView2.x.v).state).count = latestCount;
                    badgeView2.invalidate();
                    return;
                } else {
                    ImageBadgeView badgeView3 = fragmentBinding.badgeView;
                    ((BadgeState) ((BadgeHolder) badgeView3.x.v).state).visible = false;
                    badgeView3.invalidate();
                    ImageBadgeView badgeView4 = fragmentBinding.badgeView;
                    ((BadgeState) ((BadgeHolder) badgeView4.x.v).state).count = 0;
                    badgeView4.invalidate();
                    return;
                }
        }
    }

    /**
     * Builds the gallery observer, always kind 3, with the activity as its target.
     */
    public ResultObserver(GalleryActivity galleryActivity, MainViewModel mainViewModel) {
        this.kind = 3;
        this.target = galleryActivity;
    }
}
