/*
 * Runs one deferred action chosen by an integer selector: the constructor stores the selector and
 * an untyped payload, and run() casts the payload to whatever type that case expects, so a
 * mismatched pair fails with ClassCastException only when the task runs. The cases release locks
 * and DRM session references, refresh a bandwidth estimate after a network type change, and do UI
 * follow-ups in activities, fragments and popups. Others handle player and cast queue calls,
 * analytics sends, and cache and database clearing. Any selector outside 0 to 28, negatives
 * included, falls to the default branch, which treats the payload as a session reference. Each
 * case runs on whichever thread runs the task, and case 24 throws if that is the main thread.
 */
package app.tasks;

import account.SessionManager;

import analytics.AnalyticsDispatcher;
import analytics.ListenerCall;
import analytics.ListenerInvocation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import bandwidth.BandwidthEstimator;
import bandwidth.NetworkTypeListener;
import bandwidth.PercentileWindow;

import bindings.GuidePopupBinding;

import castactions.QueueAction;

import castclient.QueueRequest;
import castclient.RemoteClient;

import checks.Threads;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.PlaybackHelper;
import com.journeyapps.barcodescanner.BarcodeView;

import common.Formats;

import app.adapter.DialogListAdapter;
import dialogs.NoticeDialog;
import dialogs.NoticeDismissListener;

import drm.DrmSessionHandle;
import drm.SessionReference;

import events.ListenerTask;

import indicator.PageListener;

import indicatorstyle.IndicatorStyle;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.activity.SelectiveCopyActivity;
import io.zenderen.zenderen.activity.ShopBridgeActivity;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.SettingFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.PlayRequest;
import io.zenderen.zenderen.models.PlaylistItem;
import io.zenderen.zenderen.models.Track;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Locale;

import jobs.PendingJob;

import local.ClearAction;
import local.SaveAction;
import local.TrackDao;
import local.WakeLockHolder;
import local.WidgetDao;
import local.WifiLockHolder;

import measure.HeightCallback;

import media.AudioServices;
import media.StopRequest;

import mediautil.EventQueue;
import mediautil.ListenerHub;
import mediautil.NetworkTypeRelay;
import mediautil.PlatformInfo;
import mediautil.SessionEvent;
import mediautil.SessionState;

import nowplaying.PlaybackDispatcher;

import app.observers.AccountInfoObserver;
import observers.BackTimer;
import observers.FinishObserver;
import app.observers.ResponseObserver;

import org.json.JSONObject;

import playback.PlayerCore;
import playback.PlayerEvents;

import popups.GuidePopup;
import popups.InputPopup;

import config.AppPreferences;
import prefs.AuthState;
import prefs.Notifier;

import reactive.Handle;

import renderer.FrameScheduler;
import renderer.FrameSink;

import scan.ScanCallback;

import screens.CacheClearCallback;
import screens.DeviceChangeCallback;
import screens.LoginCallback;
import app.listeners.MediaLoadListener;
import screens.PlayerCallbacks;
import screens.PositionTick;
import screens.QueueResultCallback;
import app.consumers.ResultConsumer;
import app.listeners.ToolbarFragment;

import streams.LambdaHandle;

import strings.CharTables;

import app.listeners.BaseFragment;
import io.zenderen.zenderen.R;

// Runs one of several deferred actions; kind selects the action and payload is its target.
public final class SwitchTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and every other value
     * reaches the default branch.
     */
    public final int kind;
    /**
     * Target of the action, and its required type depends on kind. Only kind 0 checks for null;
     * every other case dereferences or locks on the payload, so a null there throws when run()
     * executes.
     */
    public final Object payload;

    /**
     * Stores both values without validation, so a wrong payload type surfaces only at the cast
     * inside run().
     */
    public SwitchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case ends with break, so exactly one action runs per call. Running the same task
        // again repeats that action.
        switch (kind) {
            case 0: {
                // A null job is skipped; otherwise cancel is called with a null argument.
                PendingJob onResultHost = (PendingJob) payload;
                if (onResultHost != null) {
                    onResultHost.cancel(null);
                }
                break;
            }
            case 1: {
                StopRequest request = (StopRequest) payload;
                // Controller state 3 is applied with false only when the request's condition is
                // enabled. Otherwise the task does nothing.
                if (request.condition.enabled) {
                    request.target.controller.applyState(3, false);
                }
                break;
            }
            case 2: {
                NetworkTypeRelay networkMetrics = (NetworkTypeRelay) payload;
                // The listener reference can come back null, and then the whole network update is
                // skipped.
                NetworkTypeListener listener = (NetworkTypeListener) networkMetrics.listenerRef.get();
                if (listener != null) {
                    int currentNetworkType = networkMetrics.monitor.currentType();
                    BandwidthEstimator analyticsTracker = listener.meter;
                    // The estimator's monitor guards the whole read-compare-reset sequence, so
                    // other code that locks the same estimator never sees the network type changed
                    // while the counters still hold old samples.
                    synchronized (analyticsTracker) {
                        int previousType = analyticsTracker.networkType;
                        // Proceeds only when no type has been recorded yet (0) or the estimator
                        // resets on network change, and then only if the type differs or no
                        // country code is cached. For example, a previous type of 2 with the reset
                        // flag false skips everything, even when the new type is different.
                        if (previousType == 0 || analyticsTracker.resetOnNetworkChange) {
                            if (previousType != currentNetworkType || analyticsTracker.countryCode == null) {

                                // The new type is recorded even for types 1, 0 and 8, which skip
                                // the bitrate and sample reset below.
                                analyticsTracker.networkType = currentNetworkType;
                                if (currentNetworkType != 1
                                        && currentNetworkType != 0
                                        && currentNetworkType != 8) {
                                    // The country code is looked up once and cached on the
                                    // estimator, so later network changes reuse it.
                                    if (analyticsTracker.countryCode == null) {
                                        Context context = analyticsTracker.context;
                                        String logToken = PlatformInfo.details;
                                        TelephonyManager teleManager;
                                        String countryCode = null;
                                        // The assignment inside the condition means an empty
                                        // telephony country ISO falls through to the else branch,
                                        // as do a missing context or a missing TelephonyManager.
                                        // The default locale's country is then used.
                                        if (context != null
                                                && (teleManager = (TelephonyManager) context.getSystemService(
                                                        Context.TELEPHONY_SERVICE))
                                                != null
                                                && !TextUtils.isEmpty(
                                                        (countryCode = teleManager.getNetworkCountryIso()))) {
                                            countryCode = com.bumptech.glide.c_2.v(countryCode);
                                        } else {
                                            countryCode =
                                                    com.bumptech.glide.c_2.v(
                                                            Locale.getDefault().getCountry());
                                        }
                                        analyticsTracker.countryCode = countryCode;
                                    }
                                    // The bitrate estimate restarts from the initial value for the
                                    // new network type rather than carrying over the old network's
                                    // measurements.
                                    analyticsTracker.bitrateEstimate =
                                            analyticsTracker.initialBitrateFor(currentNetworkType);
                                    // getClass() here only throws NullPointerException if clock is
                                    // null; the current time is read from
                                    // SystemClock.elapsedRealtime() instead.
                                    analyticsTracker.clock.getClass();

                                    long nowMillis = SystemClock.elapsedRealtime();
                                    // An elapsed time is reported only while streamCount is above
                                    // zero. For example, with 2 streams, a sample start of 10,000
                                    // ms and a current time of 10,750 ms, this gives 750; with no
                                    // streams it is 0.
                                    int sampleElapsedMs =
                                            analyticsTracker.streamCount > 0
                                                    ? (int) (nowMillis - analyticsTracker.sampleStartMs)
                                                    : 0;
                                    // The partial sample from the old network is reported with the
                                    // new estimate before the counters below are zeroed. Resetting
                                    // first would report zero bytes.
                                    analyticsTracker.notifySample(
                                            sampleElapsedMs,
                                            analyticsTracker.sampleBytes,
                                            analyticsTracker.bitrateEstimate);

                                    analyticsTracker.sampleStartMs = nowMillis;
                                    analyticsTracker.sampleBytes = 0;
                                    analyticsTracker.totalBytes = 0;
                                    analyticsTracker.totalElapsedMs = 0;
                                    // The rolling window is emptied and its sort order set to -1
                                    // so samples from the previous network do not influence
                                    // estimates on the new one.
                                    PercentileWindow rollingBitrateWindow = analyticsTracker.percentileWindow;
                                    rollingBitrateWindow.samples.clear();
                                    rollingBitrateWindow.sortOrder = -1;
                                    rollingBitrateWindow.nextIndex = 0;
                                    rollingBitrateWindow.totalWeight = 0;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                WakeLockHolder serviceRef = (WakeLockHolder) payload;
                // Release happens under the holder's monitor, and a null lock field means there is
                // nothing to release.
                synchronized (serviceRef) {
                    PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) serviceRef.lock;
                    if (wakeLock != null) {
                        wakeLock.release();
                    }
                }
                break;
            }
            case 4: {
                WifiLockHolder serviceRef = (WifiLockHolder) payload;
                // Same pattern as the wake lock case, applied to the Wi-Fi lock held by a
                // different holder type.
                synchronized (serviceRef) {
                    WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) serviceRef.lock;
                    if (wifiLock != null) {
                        wifiLock.release();
                    }
                }
                break;
            }
            case 5: {
                // Handles a network error on the main screen. It shows a toast, refreshes the
                // visible fragment if it is a ToolbarFragment, and re-posts playback state. It
                // then reloads the account when a profile is present.
                MainActivity mainActivity = (MainActivity) ((AccountInfoObserver) payload).activity;
                com.google.gson.internal.sql.AppHelper.showToast(
                        mainActivity,
                        mainActivity.getResources()
                                .getString(R.string.network_error));
                Object fragment = mainActivity.navHostFragment.o().z;
                if (fragment instanceof ToolbarFragment) {
                    ((ToolbarFragment) fragment).refresh();
                }
                Track curSong = (Track) mainActivity.playerModel.currentTrack().getValue();
                if (curSong != null) {
                    // getClass() only null-checks the dispatcher, because post is static. Either
                    // the current track or null is posted, so the dispatcher receives a value in
                    // both branches.
                    mainActivity.dispatcher.getClass();
                    PlaybackDispatcher.post(new PlayRequest(curSong, 0L, true, false, false));
                } else {
                    mainActivity.dispatcher.getClass();
                    PlaybackDispatcher.post(null);
                }
                // The profile value is read twice. If it is null, no account load is started.
                if (SessionManager.instance().current().profile.value() != null) {
                    mainActivity.accountLoader.load(
                            SessionManager.instance().current().profile.value().account.id, null, null);
                }
                break;
            }
            case 6: {
                ((OfflineAlbumListActivity) payload).busy = Boolean.FALSE;
                break;
            }
            case 7: {
                PlaylistActivity activity = (PlaylistActivity) payload;
                // The counters are reset before recounting, so repeated runs do not accumulate.
                // For example, 3 items with 2 selected give a count of 2, hasSelection true,
                // isAllSelected false, and the select_all label.
                activity.selectedCount = 0;
                activity.hasSelection = false;
                // isAllSelected starts true and any unselected track clears it. So an empty list
                // counts as all selected, with a count of 0 and no selection.
                activity.isAllSelected = true;
                int n = activity.items.size();
                for (int i = 0; i < n; i++) {
                    PlaylistItem track = activity.items.get(i);
                    if (!track.selected) {
                        activity.isAllSelected = false;
                    } else {
                        activity.selectedCount++;
                        activity.hasSelection = true;
                    }
                }
                Locale locale = Locale.ROOT;
                Formats.setCount(activity.selectedCount, activity.binding.countText);
                activity.binding.selectAllCheck.setChecked(activity.isAllSelected);
                // The select-all label follows isAllSelected, so it must be set after the loop has
                // finished counting.
                activity.binding.selectAllText.setText(
                        activity.getResources()
                                .getString(activity.isAllSelected ? R.string.select_none : R.string.select_all));
                // Called last, after every selection field and view has been updated from the
                // recount.
                activity.updateSelectionBar();
                break;
            }
            case 8: {
                // The payload callback supplies the activity and is also handed to the barcode
                // view itself before h() is called.
                ScanCallback scanCallback = (ScanCallback) payload;
                QrScanActivity activity = (QrScanActivity) scanCallback.activity;
                activity.binding.scannerView.t.c();
                BarcodeView barcodeView = activity.binding.scannerView.getBarcodeView();
                barcodeView.U = 2;
                barcodeView.V = scanCallback;
                barcodeView.h();
                break;
            }
            case 9: {
                SelectiveCopyActivity activity = (SelectiveCopyActivity) payload;
                // Does nothing when the text view is missing or its text is not Spannable, because
                // Selection.selectAll needs a Spannable.
                if (activity.contentText != null
                        && activity.contentText.getText() instanceof Spannable) {
                    activity.contentText.requestFocus();
                    Selection.selectAll(
                            (Spannable) activity.contentText.getText());
                    // The text is focused and fully selected before the long click, so the long
                    // click acts on an existing selection.
                    activity.contentText.performLongClick();
                    long now2 = System.currentTimeMillis();
                    // Action 1 is MotionEvent.ACTION_UP. It is placed at the view's bottom-right
                    // corner (width, height), with an event time one millisecond after its down
                    // time.
                    MotionEvent upEvent =
                            MotionEvent.obtain(
                                    now2,
                                    now2 + 1,
                                    1,
                                    activity.contentText.getWidth(),
                                    activity.contentText.getHeight(),
                                    0);
                    // Marking the source as the touchscreen makes the synthesized event look like
                    // finger input to the view.
                    upEvent.setSource(InputDevice.SOURCE_TOUCHSCREEN);
                    activity.contentText.dispatchTouchEvent(upEvent);
                }
                break;
            }
            case 10: {
                ShopBridgeActivity bridge = (ShopBridgeActivity) ((ResponseObserver) payload).target;
                // The bridge is finished before the view intent starts; the activity object can
                // still launch the intent after finish().
                bridge.finish();
                Uri shopUri = Uri.parse(bridge.targetUrl);
                bridge.startActivity(new Intent(Intent.ACTION_VIEW, shopUri));
                break;
            }
            case 11: {
                // Each getClass() call on a singleton only null-checks it; the values come from
                // static accessors.
                AuthState.instance().getClass();
                String loginStateLabel = "로그인 상태 > " + AuthState.loginState();
                Log.d("TAG_ZENDEREN", loginStateLabel);

                AuthState authState = AuthState.instance();
                AuthState.instance().getClass();
                int memberShopNo = AuthState.memberShopNo();
                authState.getClass();
                AppPreferences.instance().getClass();
                // apply() writes the member shop number to shared preferences asynchronously,
                // without waiting for disk.
                AppPreferences.shared.edit().putInt("member_shop_no", memberShopNo).apply();

                AuthState.instance().getClass();
                // The key is embedded as a quoted JavaScript string literal.
                String injectedScript =
                        "(function() {   var input = document.querySelector('input[name=\"privateKey\"]');  if (input) {    input.value = "
                                + JSONObject.quote(String.valueOf(AuthState.privateKey()))
                                + ";    input.dispatchEvent(new Event('input', { bubbles: true }));  }  var loginButton = document.querySelector('button#loginBtn');"
                                + "  if (loginButton) { loginButton.click(); }})();";
                ((WebView) payload).evaluateJavascript(injectedScript, null);
                break;
            }
            case 12: {
                ((FinishObserver) payload).activity.finish();
                break;
            }
            case 13: {
                NoticeDialog dialog = (NoticeDialog) payload;
                // Animates the banner root for 300 ms with an accelerate-decelerate curve. The
                // listener is built around the dialog, so the animation's callbacks can reach it.
                YoYo.with(Techniques.FadeOutUp)
                        .duration(300)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new NoticeDismissListener(dialog))
                        .playOn(dialog.binding.banner.root);
                break;
            }
            case 14: {
                InputPopup fragment = (InputPopup) payload;
                // SHOW_IMPLICIT asks for the keyboard as an implicit request; a null
                // InputMethodManager skips the request.
                InputMethodManager inputManager =
                        (InputMethodManager) fragment.requireHostContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(fragment.binding.inputField, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            case 15: {
                HeightCallback callback = (HeightCallback) payload;
                GuidePopup popup = (GuidePopup) callback.target;
                GuidePopupBinding binding = (GuidePopupBinding) popup.binding;
                int firstHeight =
                        binding.titleView.getMeasuredHeight();
                // maxHeight is kept on the callback, so it holds the largest
                // title-plus-description sum seen. For example, heights of 40 and 60 give 100,
                // which replaces a stored 90 but not a stored 120.
                int combinedHeight = binding.descriptionView.getMeasuredHeight() + firstHeight;
                if (combinedHeight > callback.maxHeight) {
                    callback.maxHeight = combinedHeight;
                }
                ArrayList pages = (ArrayList) popup.pages;
                // Only the run whose position equals the last page index builds the pager. Earlier
                // positions just update maxHeight.
                if (callback.position == pages.size() - 1) {
                    MainActivity mainActivity = (MainActivity) popup.activity;

                    // The page height is maxHeight plus 70 dp converted to pixels, truncated to
                    // int.
                    int totalHeight =
                            (int) (com.google.gson.internal.sql.AppHelper.dpToPx(mainActivity, 70.0F) + (float) callback.maxHeight);
                    DialogListAdapter dialogAdapter =
                            new DialogListAdapter(
                                    mainActivity, pages, totalHeight, popup);
                    // The adapter receives the computed height, so every page uses the tallest
                    // measured content.
                    binding.pager.setAdapter(dialogAdapter);
                    binding.pager.a(new PageListener(2, popup));
                    int primaryColor = mainActivity.getColor(R.color.row_playing);
                    int secondaryColor = mainActivity.getColor(R.color.accent);
                    // Colors, size, spacing, animation type, orientation and count are all set
                    // before refresh(). Refreshing earlier would draw with partial settings.
                    IndicatorStyle style = binding.indicator.style;
                    style.primaryColor = primaryColor;
                    style.secondaryColor = secondaryColor;
                    float itemSize = com.google.gson.internal.sql.AppHelper.dpToPx(mainActivity, 8.0F);
                    style = binding.indicator.style;
                    style.itemWidth = itemSize;
                    style.itemHeight = itemSize;
                    float spacing = com.google.gson.internal.sql.AppHelper.dpToPx(mainActivity, 8.0F);
                    binding.indicator.style.spacing = spacing;
                    style = binding.indicator.style;
                    style.animationType = 4;
                    style.orientation = 0;
                    style.count = pages.size();
                    binding.indicator.refresh();
                    // A single page hides the indicator. The content view is shown in every case
                    // once setup finishes.
                    if (pages.size() == 1) {
                        binding.indicator.setVisibility(View.GONE);
                    }
                    binding.contentView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 16: {
                PlayerCore playerLifecycleRef = (PlayerCore) payload;
                playerLifecycleRef.getClass();
                String platformDetails = PlatformInfo.details;

                // A new audio session id is generated from the player's context.
                int generatedId =
                        AudioServices.from(
                                        playerLifecycleRef.context)
                                .generateAudioSessionId();

                // -1 means no session could be generated.
                Integer sessionId = generatedId == -1 ? 0 : generatedId;
                SessionState rendererFactory = playerLifecycleRef.sessionState;
                rendererFactory.audioSessionId = sessionId;
                SessionEvent operation =
                        new SessionEvent(
                                rendererFactory, sessionId, 0);
                EventQueue listenerSet = (EventQueue) rendererFactory.listeners;
                // The event is posted only while the handler's looper thread is alive; otherwise
                // it is dropped, but the new id stays stored on the session state.
                if (listenerSet.handler.getLooper().getThread().isAlive()) {
                    listenerSet.post(operation);
                }
                break;
            }
            case 17: {
                PlayerEvents player = (PlayerEvents) payload;
                AnalyticsDispatcher listeners = player.analytics;
                // Sends event code 1034 stamped with the dispatcher's current event time, wrapped
                // in ListenerTask(25).
                listeners.send(
                        listeners.eventTime(),
                        1034,
                        new ListenerTask(25));
                break;
            }
            case 18: {
                AnalyticsDispatcher listeners = (AnalyticsDispatcher) payload;
                // Unlike case 17, this sends code 1028 and then flushes the dispatcher's queue.
                listeners.send(listeners.eventTime(), 1028, new ListenerCall(5));
                listeners.queue.flush();
                break;
            }
            case 19: {
                DeviceChangeCallback dialog = (DeviceChangeCallback) payload;
                BaseFragment callingFragment = dialog.fragment;
                // Acts only while the fragment is attached and has a host context. Otherwise the
                // error is silently ignored.
                if (callingFragment.isAttached() && callingFragment.hostContext() != null) {
                    com.google.gson.internal.sql.AppHelper.showToastOnMainThread(
                            callingFragment.hostContext(),
                            callingFragment.resources()
                                    .getString(R.string.network_error));
                    if (callingFragment.hostActivity() != null) {
                        // Result 5000 is set before finish() so the calling screen receives it.
                        // This happens only when a host activity exists.
                        callingFragment.hostActivity()
                                .setResult(
                                        5000);
                        callingFragment.hostActivity().finish();
                    }
                }
                break;
            }
            case 20: {
                LoginCallback dialog = (LoginCallback) payload;
                LoginFragment loginFragment = dialog.fragment;
                // Unlike case 19, this has no attachment check, so it assumes the login fragment's
                // activity is still present.
                com.google.gson.internal.sql.AppHelper.showToast(
                        loginFragment.activity,
                        loginFragment.resources().getString(R.string.network_error));
                loginFragment.activity.setResult(
                        5000);
                loginFragment.activity.finish();
                break;
            }
            case 21: {
                BackTimer timer = (BackTimer) payload;
                // The running flag is cleared before disposal, and the back press comes last,
                // after the subscription is disposed.
                timer.running = false;
                Handle emitter = timer.handle;
                if (emitter != null) {
                    // The handle is cast to LambdaHandle, so any other Handle implementation would
                    // throw here.
                    LambdaHandle observer = (LambdaHandle) emitter;
                    observer.dispose();
                }
                MyAlbumEditFragment fragment = (MyAlbumEditFragment) timer.owner;
                fragment.requireHost().onBackPressed();
                break;
            }
            case 22: {
                PositionTick holder = (PositionTick) payload;
                PlayerVideoFragment fragment = ((PlayerCallbacks) holder.owner).fragment;
                ExoPlayer exoPlayer = fragment.player;
                if (exoPlayer != null) {
                    // The player is cast to PlayerCore, so this assumes the fragment's ExoPlayer
                    // is that implementation.
                    long currentPositionMs = ((PlayerCore) exoPlayer).currentPositionMs();
                    // The cast to int applies before the division, so the millisecond value is
                    // narrowed first. For example, 125,400 ms becomes 125 seconds.
                    fragment.positionSeconds = (int) currentPositionMs / 1000;
                }
                break;
            }
            case 23: {
                QueueAction actionRunnable = (QueueAction) payload;
                PlayerVideoFragment playerVideoFragment = (PlayerVideoFragment) actionRunnable.fragment;
                RemoteClient castClient = playerVideoFragment.castClient;
                // indexOf is zero-based, so 1 is added. An item at index 2 gives the id 3, and an
                // item not in the playlist gives -1 + 1 = 0.
                long[] itemIds = {
                    playerVideoFragment.playlist.indexOf(playerVideoFragment.currentItem) + 1
                };
                castClient.getClass();
                Threads.requireMainThread();
                BasePendingResult castResult;
                // Without a session, an error result is used instead of sending a request. The
                // same QueueResultCallback is passed to a() on either result, so both outcomes
                // reach it.
                if (!castClient.hasSession()) {
                    castResult = RemoteClient.errorResult();
                } else {
                    // The request carries the single item id and the value 2, and is enqueued on
                    // the client before its result is used.
                    QueueRequest request = new QueueRequest(castClient, itemIds, 2);
                    RemoteClient.enqueue(request);
                    castResult = request;
                }
                castResult.a(new QueueResultCallback(actionRunnable));

                break;
            }
            case 24: {
                Context context = ((SettingFragment) payload).activity;
                com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(context);
                glide.getClass();
                char[] charTable = CharTables.table;
                // Throws IllegalArgumentException when run on the main thread, so this kind must
                // be posted to a background executor.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalArgumentException(
                            "You must call this method on a background thread");
                }

                glide.t.f.a().clear();
                break;
            }
            case 25: {
                CacheClearCallback dialog = (CacheClearCallback) payload;
                SettingFragment fragment = (SettingFragment) dialog.owner;
                // The notifier entry for this dialog is removed before the UI reports success.
                Notifier.with(fragment.activity).remove(dialog);
                com.google.gson.internal.sql.AppHelper.showToast(
                        fragment.activity,
                        fragment.resources().getString(R.string.media_cleared));
                TextView cacheSizeLabel = fragment.binding.cacheSizeText;
                Locale sizeLocale = Locale.ROOT;
                // The label is set to "0 MB" right away, before the deletions below have finished.
                cacheSizeLabel.setText("0 MB");
                TrackDao trackDao = fragment.app.database.trackDao();
                ClearAction deleteCallback =
                        new ClearAction(0);
                // Both clears go through the same transaction helper with flags false and true,
                // once for the track database and once for the widget database.
                Transactions.perform((AppDatabase_Impl) trackDao.database, false, true, deleteCallback);

                WidgetDao widgetDao = fragment.app.database.widgetDao();
                ClearAction widgetLifecycleCallback =
                        new ClearAction(1);
                Transactions.perform((AppDatabase_Impl) widgetDao.database, false, true, widgetLifecycleCallback);

                Track currentTrack = (Track) fragment.viewModel.currentTrack().getValue();
                // Audio is paused only when a non-video track is current and the music service
                // exists and is active. A null current track skips the pause.
                if (currentTrack != null
                        && !currentTrack.type.equals("VIDEO")
                        && fragment.app.musicService != null
                        && fragment.app.musicService.isActive()) {
                    PlaybackHelper.pauseAudio(
                            fragment.app);
                }

                fragment.dispatcher.getClass();
                // Posting null leaves the dispatcher with no current item after the clear.
                PlaybackDispatcher.post(null);

                CompositeDisposable disposable = new CompositeDisposable();
                // The view model's deleteAll result is consumed by ResultConsumer(6, dialog),
                // which receives the dialog as its context.
                disposable.add(
                        fragment.viewModel
                                .deleteAll()
                                .subscribe(
                                        new ResultConsumer(6, dialog)));
                break;
            }
            case 26: {
                MediaLoadListener panel = (MediaLoadListener) payload;
                SwiperFragment fragment = (SwiperFragment) panel.target;
                TrackDao trackDao = fragment.app.database.trackDao();
                int epoch = Formats.nowSeconds();
                Album track = fragment.album;
                // The new Album copies every field of the fragment's album except the ninth
                // argument, which takes Formats.nowSeconds().
                Album updatedTimeTrack =
                        new Album(
                                track.albumNo,
                                track.albumName,
                                track.artistName,
                                track.coverImage,
                                track.albumType,
                                track.releaseDate,
                                track.category,
                                track.description,
                                epoch,
                                track.memberNo);
                trackDao.getClass();
                // The save goes through the same transaction helper as the clears in case 25, with
                // SaveAction holding the DAO and the rebuilt album.
                SaveAction txn =
                        new SaveAction(0, trackDao, updatedTimeTrack);
                Transactions.perform((AppDatabase_Impl) trackDao.database, false, true, txn);
                break;
            }
            case 27: {
                ListenerHub handler = (ListenerHub) payload;
                ListenerInvocation action = new ListenerInvocation(21);
                // Dispatches ListenerInvocation(21) to the hub with -1 as the first argument.
                handler.dispatch(-1, action);
                break;
            }
            case 28: {
                FrameScheduler playerController = (FrameScheduler) payload;
                // For example, elapsedUs of 299,999 leaves everything unchanged, while 300,000
                // sets resetPending on the sink and resets the counter to 0.
                if (playerController.elapsedUs >= 300000) {
                    ((FrameSink) playerController.owner.target).resetPending = true;
                    playerController.elapsedUs = 0;
                }
                break;
            }
            default: {
                SessionReference reservation = (SessionReference) payload;
                // The released flag makes repeat runs do nothing. The session is released at most
                // once, and the reference is removed from the manager's list at most once.
                if (!reservation.released) {
                    DrmSessionHandle session = reservation.session;
                    if (session != null) {
                        // A missing session skips the release, but the reference is still removed
                        // and marked released.
                        session.release(reservation.dispatcher);
                    }
                    reservation.manager.references.remove(reservation);
                    reservation.released = true;
                }
                break;
            }
        }
    }

    // Always schedules the analytics event action; the int argument is ignored.
    public SwitchTask(PlayerEvents player, int variant) {
        this.kind = 17;
        this.payload = player;
    }
}
