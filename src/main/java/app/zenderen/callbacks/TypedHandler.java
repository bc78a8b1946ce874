/*
 * Bundles many small callbacks into one class: the int type chosen at construction selects a
 * behavior, and the Object payload holds the target that behavior casts to. Each method therefore
 * works only on a handler built with the matching payload, and a payload of another class throws
 * ClassCastException. Constructors and static factories set the pair together, for example type 22
 * with Resources or type 24 with a ContentInfo, and getAnalytics keeps one shared handler in a
 * static field. The track-label methods call one another and share the Resources payload. get,
 * handleError, onResult, refreshTitle and toString switch on type; the other methods never look at
 * it.
 */
package app.zenderen.callbacks;

import media.CodecHelper;
import media.TrackFormat;

import storage.DatabaseRunner;

import collect.Containers;
import collect.MemberInfoMapper;
import collect.MemberInfoObserver;

import constraints.LayoutConstraints;
import layout.PlayerCallback;

import util.PlayerTag;
import util.StringSplitter;

import app.observers.BaseActivity;
import app.observers.DialogActionListener;
import app.observers.ActivityDelegate;
import app.observers.LoginResultObserver;
import hosts.ActivityRef;
import navigation.ActivityHolder;
import ui.SplashCallbackHolder;
import app.observers.StringMapper;
import app.observers.ResponseObserver;

import app.cardentry.OAuthWebViewClient;

import binding.MemberInfoBinding;
import binding.ViewModelHolderB;
import binding.ViewModelHolderC;
import binding.PlaylistFragmentA;
import binding.PlaylistFragmentB;

import analytics.AnalyticsManager;
import analytics.AnalyticsListener;
import analytics.AnalyticsLogger;
import analytics.AnalyticsService;
import analytics.AnalyticsTask;
import analytics.CharLookup;
import analytics.InitState;

import supply.SupplierCallback;

import compat.InsetsControllerApi35;
import compat.InsetsControllerApi26;
import compat.InsetsControllerApi30;
import compat.InsetsControllerBase;
import compat.Releasable;

import video.VideoUpdateListener;

import function.MapFunction;

import holder.InverseBindingListener;

import tasks.AsyncResult;
import tasks.FailureListener;
import tasks.ReportSender;
import tasks.ReceivedContent;
import tasks.SuccessListener;

import title.TitleRefreshable;

import http.HttpCallback;
import http.HttpCall;
import http.HttpResult;

import api.ApiResponse;
import api.ApiService;

import network.ApiClient;

import core.CacheHelper;
import session.SessionStore;
import common.UserSession;

import data.ContentDao;
import data.QueryFunction;
import data.TaskHolder;

import utils.AppUtils;

import logging.AppLogger;

import app.delegate.MultiTypeDelegate;
import common.ValueHolder;

import inject.ValueProvider;

import app.preferences.PreferenceStore;

import settings.SettingsCache;

import transport.EventStoreHelper;

import config.AppSettingsData;

import crash.CrashController;

import taskutil.Results;

import zoom.ZoomableImage;

import render.MediaRenderer;

import clock.TimeSource;

import common.TextFormatter;

import app.dialog.AlertDialogBuilder;

import app.dialog.DialogParams;

import playback.PlaybackItem;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.measurement.d0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.fragment.MemberQuitFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.AlbumNoModel;
import io.zenderen.zenderen.models.BannerItem;
import io.zenderen.zenderen.models.FormModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.zenderen.zenderen.R;

public final class TypedHandler implements VideoUpdateListener, MapFunction, HttpCallback, InverseBindingListener,
        AnalyticsListener, PlayerCallback, ReportSender, ReceivedContent, SuccessListener, SupplierCallback, Releasable,
        FailureListener, TitleRefreshable {
    /**
     * Created lazily by getAnalytics and then returned to every later caller, so its payload comes
     * from the context of the first call.
     */
    public static TypedHandler instance;
    /**
     * Fixed per handler and must agree with the payload's class, e.g. 24 always goes with a
     * ContentInfo payload and 6 with a renderer array.
     */
    public final int type;
    /**
     * Left non-final because getAnalytics fills it in after construction and the int constructor
     * may leave it null.
     */
    public Object payload;

    public TypedHandler(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Only input of exactly one character is looked up; null, empty or longer input gives
     * UNINITIALIZED. E.g. "a" looks up 'a', while "ab" skips the lookup.
     */
    public static TypedHandler fromSingleChar(String input) {
        InitState state = !TextUtils.isEmpty(input) && input.length() <= 1 ? CharLookup.fromChar(input.charAt(0))
                : InitState.UNINITIALIZED;
        return new TypedHandler(10, state);
    }

    /**
     * Synchronized on the class, so two threads racing on first use cannot create two instances;
     * the application context is used so the handler does not hold on to an activity.
     */
    public static synchronized TypedHandler getAnalytics(Context context) {
        if (instance == null) {
            // Type 0 falls into the default branch of the int constructor, so payload stays null
            // until the next line sets it.
            TypedHandler handler = new TypedHandler(0);
            handler.payload = FirebaseAnalytics.getInstance(context.getApplicationContext());
            instance = handler;
        }
        return instance;
    }

    /**
     * Builds the type 27 handler around accessibility collection info; the hierarchical argument
     * is always false.
     */
    public static TypedHandler collectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new TypedHandler(27, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    private void onSplashFailure(HttpCall call, Throwable e) {
    }

    private void onAlbumFailure(HttpCall call, Throwable e) {
    }

    private void onDeviceFailure(HttpCall call, Throwable e) {
    }

    private void onQuitFailure(HttpCall call, Throwable e) {
    }

    /**
     * Works on the renderer copy made by the MediaRenderer[] constructor, checking and resetting
     * each renderer in index order.
     */
    public void finishAll() {
        for (MediaRenderer renderer : (MediaRenderer[]) payload) {
            com.google.gson.internal.sql.AppHelper.checkState(renderer.state == 0);
            renderer.reset();
        }
    }

    /**
     * True only when the manager has no appId and the logger's tag is loggable at level 3, which
     * is Log.DEBUG; with an appId set it returns false without consulting the logger.
     */
    public boolean isLoggable() {
        AnalyticsManager manager = (AnalyticsManager) this.payload;
        if (TextUtils.isEmpty(manager.appId)) {
            AnalyticsLogger logger = manager.logger;
            AnalyticsManager.checkInitialized(logger);
            if (Log.isLoggable(logger.getLogTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The constraints are ignored; the fragment payload is simply asked to refresh its video.
     */
    @Override
    public void onVideoUpdate(LayoutConstraints constraints) {
        ArrayList videoList = PlayerVideoFragment.videoList;
        ((PlayerVideoFragment) payload).updateVideo();
    }

    /**
     * Maps one Map.Entry to a MemberInfoMapper bound to the observer payload.
     */
    @Override
    public Object apply(Object value) {
        Map.Entry entry = (Map.Entry) value;
        MemberInfoObserver observer = (MemberInfoObserver) this.payload;
        // These getClass calls throw NullPointerException for a null observer or entry before the
        // mapper is built.
        observer.getClass();
        entry.getClass();
        return new MemberInfoMapper(entry, observer);
    }

    /**
     * Counts down the latch payload; with the count of 1 set by type 19, the first call frees
     * waiters and later calls do nothing.
     */
    @Override
    public void release() {
        ((CountDownLatch) payload).countDown();
    }

    /**
     * Builds the audio label: the language's display name, then role text, joined by joinNonEmpty.
     * E.g. language "fr" shown in a French display locale gives "français", which is capitalized
     * to "Français".
     */
    public String languageLabel(TrackFormat format) {
        String language = format.language;
        boolean empty = TextUtils.isEmpty(language);
        String fallback = "";
        String displayName;
        // The undetermined code "und" is treated like a missing language, so it never produces a
        // display name.
        if (!empty && !"und".equals(language)) {
            Locale locale = Locale.forLanguageTag(language);
            String device = StringSplitter.DEVICE;
            // The name is rendered in the device's display locale, so the same track reads
            // differently under different user settings.
            Locale displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Splitting by code point keeps a surrogate pair together, so a first
                    // character outside the BMP is uppercased whole and never cut in half.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale)
                            + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException e) {
                    // The name is kept without a capital first letter.
                }
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        // When both the name and the role are empty, the format's own label is used, and failing
        // that the empty fallback.
        String label = joinNonEmpty(displayName, roleLabel(format));
        if (TextUtils.isEmpty(label)) {
            String formatLabel = format.label;
            label = !TextUtils.isEmpty(formatLabel) ? formatLabel : fallback;
        }
        return label;
    }

    /**
     * Adds a role string for each selection flag bit, in fixed order: 2 alternate, 4 closed
     * captions, 8 supplementary, then commentary. E.g. flags 6 give the alternate and
     * closed-caption strings joined through track_label_joined; flags 0 give "".
     */
    public String roleLabel(TrackFormat format) {
        int alternate = format.selectionFlags & 2;
        Resources resources = (Resources) this.payload;
        String label;
        if (alternate != 0) {
            label = resources.getString(R.string.track_role_alternate);
        } else {
            label = "";
        }
        int flags = format.selectionFlags;
        if ((flags & 4) != 0) {
            label = joinNonEmpty(label, resources.getString(R.string.track_role_closed_captions));
        }
        if ((flags & 8) != 0) {
            label = joinNonEmpty(label, resources.getString(R.string.track_role_supplementary));
        }
        // Either bit 0x40 or bit 0x400 marks commentary, and because it is the last role,
        // returning here skips nothing.
        if ((flags & 0x440) != 0) {
            return joinNonEmpty(label, resources.getString(R.string.track_role_commentary));
        }
        return label;
    }

    /**
     * Does nothing while the fragment is locked, seeking or showing its menu, so controls still in
     * use are not hidden. Otherwise it fades the overlay to zero, makes the window immersive and
     * updates the type delegate.
     */
    @Override
    public void onFullscreenReady(LayoutConstraints constraints) {
        PlayerVideoFragment fragment = (PlayerVideoFragment) this.payload;
        if (!fragment.isLocked && !fragment.isSeeking && !fragment.isMenuOpen) {
            fragment.binding.controlsOverlay.setAlpha(0.0F);
            Window window = fragment.activity.getWindow();
            View playerRoot = fragment.binding.playerRoot;
            MultiTypeDelegate delegate = new MultiTypeDelegate(playerRoot);
            // Picks the newest matching controller: 35 and above, 30 to 34, 26 to 29, else the
            // base one. E.g. SDK 31 uses the API 30 controller.
            int sdkInt = Build.VERSION.SDK_INT;
            (sdkInt >= 35 ? new InsetsControllerApi35(window, delegate)
                    : sdkInt >= 30 ? new InsetsControllerApi30(window, delegate)
                    : sdkInt >= 26 ? new InsetsControllerApi26(window, delegate)
                    : new InsetsControllerBase(window, delegate)).setImmersive(true);
            MultiTypeDelegate typeDelegate = fragment.typeDelegate;
            PlaybackItem item = DataRepository.getInstance().getSession().player.getCurrentItem();
            // With nothing playing there is no media key to log the screen with.
            if (item != null) {
                typeDelegate.update(item.media.key);
            }
        }
    }

    /**
     * Events without an appId are dropped. A warning is logged only when the service has a
     * manager; otherwise no trace is left. With an appId the event is queued on the service's
     * scheduler as a task that refers back to this handler.
     */
    @Override
    public void logEvent(String appId, String eventName, Bundle params) {
        boolean empty = TextUtils.isEmpty(appId);
        AnalyticsService service = (AnalyticsService) this.payload;
        if (empty) {
            AnalyticsManager manager = service.manager;
            if (manager != null) {
                AnalyticsLogger logger = manager.logger;
                AnalyticsManager.checkInitialized(logger);
                logger.warnings.log(eventName, "AppId not known when logging event");
            }
            return;
        }
        service.getScheduler().submit(new AnalyticsTask(this, appId, eventName, params));
    }

    /**
     * Type 2 wraps the store from the provider payload in a SettingsCache. Every other type builds
     * an EventStoreHelper from the context in the ValueHolder payload, using the schema version
     * and a fixed events database name.
     */
    @Override
    public Object get() {
        switch (type) {
            case 2:
                {
                    PreferenceStore store = (PreferenceStore) ((ValueProvider) this.payload).get();
                    return new SettingsCache(store);
                }
            default:
                {
                    Context context = (Context) ((ValueHolder) this.payload).value;
                    int version = Integer.valueOf(EventStoreHelper.SCHEMA_VERSION);
                    return new EventStoreHelper(version, context, "com.google.android.datatransport.events");
                }
        }
    }

    /**
     * Classifies the track and builds a label from its parts; when every part is empty it falls
     * back to the raw language code, then to the unknown-track string.
     */
    public String getTrackLabel(TrackFormat format) {
        int trackType = CodecHelper.getTrackType(format.sampleMimeType);
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        // Without a known MIME type, the codecs or the dimensions decide: 2 is a video track, 1 an audio track.
        if (trackType == -1) {
            int index = 0;
            String audioMime = null;
            String codecs = format.codecs;
            String videoMime;
            // Breaking out of findVideo keeps the matched video MIME; falling through sets it to
            // null.
            findVideo: {
                if (codecs != null) {
                    String[] split = StringSplitter.split(codecs);
                    for (String codec : split) {
                        videoMime = CodecHelper.normalizeMime(codec);
                        if (videoMime != null && CodecHelper.isVideoMime(videoMime)) {
                            break findVideo;
                        }
                    }
                }
                videoMime = null;
            }
            // Audio codecs are searched only when no codec was video, so a codecs string holding
            // both counts as a video track.
            if (videoMime == null) {
                if (codecs != null) {
                    String[] split = StringSplitter.split(codecs);
                    int length = split.length;
                    for (; index < length; index++) {
                        String mime = CodecHelper.normalizeMime(split[index]);
                        if (mime != null && CodecHelper.isAudioMime(mime)) {
                            audioMime = mime;
                            break;
                        }
                    }
                }
                if (audioMime == null) {
                    // With no codec match, any known dimension means video; with neither
                    // dimension, a known channel count or sample rate means audio, and with
                    // neither the type stays -1. E.g. width and height -1 with channelCount 2
                    // gives 1.
                    if (width != -1 || height != -1) {
                        trackType = 2;
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        Resources resources = (Resources) this.payload;
        // -1 marks an unknown field throughout; each unknown part becomes an empty string, which
        // joinNonEmpty drops.
        String empty = "";
        int bitrate = format.bitrate;
        String label;
        // Video label: role, resolution and bitrate in millions. E.g. 1920x1080 at bitrate 5000000
        // passes 1920, 1080 and 5.0 to the format strings; an unknown width drops the whole
        // resolution part.
        if (trackType == 2) {
            label = joinNonEmpty(roleLabel(format),
                    width != -1 && height != -1
                    ? resources.getString(R.string.track_resolution, Integer.valueOf(width), Integer.valueOf(height)) : "",
                    bitrate != -1 ? resources.getString(R.string.track_bitrate, Float.valueOf(bitrate / 1E06F)) : empty);
        } else if (trackType == 1) {
            // Audio label: language, a channel-layout string chosen by channelCount (nothing when
            // it is -1 or below 1), and the bitrate part as for video.
            label = joinNonEmpty(languageLabel(format),
                    channelCount != -1 && channelCount >= 1
                    ? channelCount != 1
                    ? channelCount != 2
                    ? channelCount != 6 && channelCount != 7
                    ? channelCount != 8 ? resources.getString(R.string.track_stereo) : resources.getString(R.string.track_surround_7_1)
                    : resources.getString(R.string.track_surround) : resources.getString(R.string.track_surround_5_1)
                    : resources.getString(R.string.track_mono) : "",
                    bitrate != -1 ? resources.getString(R.string.track_bitrate, Float.valueOf(bitrate / 1E06F)) : empty);
        } else {
            // Any other type, including one still -1, gets only the language label.
            label = languageLabel(format);
        }
        if (!label.isEmpty()) {
            return label;
        }
        // A blank language code is treated as missing. E.g. "und" with no label and no role yields
        // track_language_auto with "und", since languageLabel skipped it.
        String language = format.language;
        if (language != null && !language.trim().isEmpty()) {
            return resources.getString(R.string.track_language_auto, language);
        }
        return resources.getString(R.string.track_unknown);
    }

    /**
     * Folds the non-empty parts left to right through the track_label_joined pattern, so parts a,
     * b and c format as join(join(a, b), c). A single non-empty part comes back unchanged, and no
     * parts give "". A null part throws NullPointerException at isEmpty.
     */
    public String joinNonEmpty(String... parts) {
        String joined = "";
        for (String part : parts) {
            if (!part.isEmpty()) {
                if (TextUtils.isEmpty(joined)) {
                    joined = part;
                } else {
                    Object[] args = {joined, part};
                    joined = ((Resources) payload).getString(R.string.track_label_joined, args);
                }
            }
        }
        return joined;
    }

    /**
     * Failures are ignored for types 3, 5, 13 and 14. Any other type passes null to the live-data
     * payload through k, the same value a banner parse failure passes.
     */
    @Override
    public void handleError(HttpCall call, Throwable e) {
        switch (type) {
            case 3:
            case 5:
            case 13:
            case 14:
                break;
            default:
                ((MutableLiveData) payload).k(null);
                break;
        }
    }

    /**
     * Needs the FirebaseAnalytics payload set by getAnalytics.
     */
    public void logAnalyticsEvent(String event, Bundle data) {
        com.google.android.gms.internal.measurement.j0_2 client = ((FirebaseAnalytics) payload).a;
        // getClass throws NullPointerException when that client field is null, before the event
        // object is built.
        client.getClass();
        client.b(new d0_2(client, null, event, data, false));
    }

    /**
     * The type 24 accessors forward to the wrapped ContentInfo and fail with ClassCastException on
     * any other payload.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) payload).getFlags();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) payload).getClip();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) payload;
    }

    /**
     * Progress is applied only while the fragment is not locked, not seeking and has its menu
     * closed, the same guard as onFullscreenReady.
     */
    @Override
    public void onProgressChanged(float progress) {
        PlayerVideoFragment fragment = (PlayerVideoFragment) this.payload;
        if (!fragment.isLocked && !fragment.isSeeking && !fragment.isMenuOpen) {
            fragment.applyProgress(progress);
        }
    }

    /**
     * Success and failure both count down the same latch, so a waiter is freed however the task
     * ends.
     */
    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) payload).countDown();
    }

    /**
     * Copies the sanitized text field into the bound form: type 8 sets displayName, and type 7 and
     * every other type set displayTitle. With no form bound, the text is dropped.
     */
    @Override
    public void refreshTitle() {
        switch (type) {
            case 7:
                {
                    PlaylistFragmentA binding = (PlaylistFragmentB) this.payload;
                    String title = TextFormatter.sanitize(binding.titleField);
                    FormModel form = binding.form;
                    if (form != null) {
                        form.displayTitle = title;
                    }
                    return;
                }
            case 8:
                {
                    MemberInfoBinding binding = (ViewModelHolderB) this.payload;
                    String name = TextFormatter.sanitize(binding.nameField);
                    FormModel form = binding.form;
                    if (form != null) {
                        form.displayName = name;
                    }
                    return;
                }
            default:
                {
                    ViewModelHolderC binding = (ViewModelHolderC) this.payload;
                    String title = TextFormatter.sanitize(binding.titleField);
                    FormModel form = binding.form;
                    if (form != null) {
                        form.displayTitle = title;
                    }
                    return;
                }
        }
    }

    /**
     * Also type 24 only; forwards the source of the wrapped ContentInfo.
     */
    @Override
    public int getSource() {
        return ((ContentInfo) payload).getSource();
    }

    /**
     * With null settings nothing is sent and an already completed result is returned, so startup
     * is not held up.
     */
    @Override
    public AsyncResult sendCachedReports(Object settings) {
        if ((AppSettingsData) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Results.completed(null);
        }
        TaskHolder holder = (TaskHolder) this.payload;
        // The controller is checked before use. Its reports are sent on the worker's executor, and
        // unsentReports is completed before the same completed result is returned.
        CrashController.checkState((CrashController) holder.target);
        CrashController controller = (CrashController) holder.target;
        controller.reportManager.sendReports(controller.worker.executor, null);
        controller.unsentReports.complete(null);
        return Results.completed(null);
    }

    /**
     * Dispatches on type. Type 3 syncs content after the splash, 5 passes an album choice on, 13
     * hides a removed device row, 14 finishes leaving the membership, and any other type parses
     * banner items into live data.
     */
    @Override
    public void onResult(HttpCall call, HttpResult response) {
        switch (type) {
            case 3:
                {
                    ValueHolder holder = (ValueHolder) ((SplashCallbackHolder) this.payload).target;
                    ApiResponse body = (ApiResponse) response.body;
                    // With no body or no data, nothing in this case runs, so startNextScreen is
                    // not called from this path.
                    if (body != null && body.getData() != null) {
                        try {
                            // The data is serialized back to JSON with Gson so that org.json can
                            // read its fields by name.
                            JSONObject object = new JSONObject(new com.google.gson.Gson().toJson(body.getData()));
                            // The streaming key is saved only when present. A missing pair id,
                            // policy or signature throws JSONException, which skips the rest of
                            // this branch; the catch goes on to the next screen.
                            if (object.has("streaming_key")) {
                                JSONObject streamingKey = object.getJSONObject("streaming_key");
                                SessionStore store = SessionStore.getInstance();
                                String keyPairId = streamingKey.getString("CloudFront-Key-Pair-Id");
                                String policy = streamingKey.getString("CloudFront-Policy");
                                String signature = streamingKey.getString("CloudFront-Signature");
                                store.getClass();
                                SessionStore.saveStreamingKey(keyPairId, policy, signature);
                            }
                            // Created before the cache is cleared and handed to the sync observer
                            // further down.
                            CacheHelper tag = new CacheHelper(26);
                            ((SplashActivity) holder.value).appData.clearCache();
                            ((SplashActivity) holder.value).appData.refresh();
                            if (UserSession.getCurrent() != null) {
                                UserSession.getCurrent().setDeviceId(AppUtils.getDeviceId());
                            }
                            ArrayList ownedIds = com.google.android.gms.internal.measurement.PlaybackHelper
                                    .toArrayList(UserSession.from((SplashActivity) holder.value).items);
                            ContentDao dao = ((SplashActivity) holder.value).appData.database.contentDao();
                            QueryFunction query = new QueryFunction(3);
                            // Each owned entry must appear in this query's result. E.g. owned [4,
                            // 7] against [4] gives 0, and an empty owned list gives 1 without any
                            // comparison.
                            List storedIds = (List) DatabaseRunner.runQuery((AppDatabase_Impl) dao.database, true, false, query);
                            // Stays 1 only when every owned content is stored and loadable.
                            int upToDate;
                            if (!ownedIds.isEmpty()) {
                                if (storedIds.isEmpty()) {
                                    upToDate = 0;
                                } else {
                                    upToDate = 1;
                                    for (int i = 0; i < ownedIds.size(); i++) {
                                        if (!storedIds.contains(ownedIds.get(i))) {
                                            upToDate = 0;
                                        }
                                    }
                                }
                            } else {
                                upToDate = 1;
                            }
                            // Each id from query 2 must load content whose peek is not null; the
                            // first id that fails sets 0. When the ids run out, the flag is left
                            // unchanged.
                            checkContents: {
                                if (upToDate != 0) {
                                    ContentDao contentDao = ((SplashActivity) holder.value).appData.database.contentDao();
                                    QueryFunction idQuery = new QueryFunction(2);
                                    Iterator iterator = ((List) DatabaseRunner.runQuery(
                                            (AppDatabase_Impl) contentDao.database, true, false, idQuery)).iterator();
                                    int contentId;
                                    do {
                                        if (!iterator.hasNext()) {
                                            break checkContents;
                                        }
                                        contentId = (Integer) iterator.next();
                                    } while (((SplashActivity) holder.value).viewModel.repository.getContent(contentId)
                                            .peek() != null);
                                    upToDate = 0;
                                }
                            }
                            // A sync is requested only when something is missing and there are
                            // owned ids; otherwise the next screen starts at once.
                            if (upToDate == 0 && !ownedIds.isEmpty()) {
                                // The owned ids become one comma-separated string for the sync
                                // request.
                                String ids = (String) ownedIds.stream().map(new StringMapper(1))
                                        .collect(Collectors.joining(","));
                                BaseActivity activity = (SplashActivity) holder.value;
                                DataRepository repository = activity.viewModel.repository;
                                repository.getClass();
                                SessionStore.getInstance().getClass();
                                String token = SessionStore.getAccessToken();
                                // The request runs on the io scheduler, and its result is
                                // delivered on the Android main thread, where the observer may
                                // touch the activity.
                                Single single = ((ApiService) repository.api).syncContents(token, ids).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                                // The observer gets the activity through several wrappers, plus
                                // the owned ids, the tag made above and the value 1.
                                LoginResultObserver observer = new LoginResultObserver(new ActivityHolder(new ActivityDelegate(new ActivityRef(activity))), ownedIds, tag, 1);
                                single.subscribe(observer);
                                activity.pendingObserver = observer;
                            } else {
                                SplashActivity activity = (SplashActivity) holder.value;
                                int requestCode = SplashActivity.REQUEST_CODE;
                                activity.startNextScreen();
                            }
                        } catch (JSONException e) {
                            String message = e.getMessage();
                            Objects.requireNonNull(message);
                            AppLogger.log(message);
                            ((SplashActivity) holder.value).startNextScreen();
                        }
                    }
                    return;
                }
            // The body is cast to AlbumNoModel and handed to the host's listener, and only then is
            // b0 called.
            case 5:
                {
                    ResponseObserver observer = (ResponseObserver) this.payload;
                    ((OAuthWebViewClient) observer.target).host.listener.onSelected((AlbumNoModel) response.body);
                    ((OAuthWebViewClient) observer.target).host.b0();
                    return;
                }
            // Only a response with data that AppUtils counts as a success changes the screen. At
            // list index 0 it hides the first row and divider, at index 1 the second, and at any
            // other index, including -1 for a device not in the list, it hides no row.
            case 13:
                {
                    Object body = response.body;
                    if (body != null && ((ApiResponse) body).getData() != null && AppUtils.isSuccess((ApiResponse) body)) {
                        DeviceManageFragment fragment = (DeviceManageFragment) this.payload;
                        int indexOf = fragment.devices.indexOf(fragment.selectedDevice);
                        if (indexOf != 0) {
                            if (indexOf == 1) {
                                fragment.binding.secondDeviceRow.setVisibility(View.GONE);
                                fragment.binding.secondDeviceDivider.setVisibility(View.GONE);
                            }
                        } else {
                            fragment.binding.firstDeviceRow.setVisibility(View.GONE);
                            fragment.binding.firstDeviceDivider.setVisibility(View.GONE);
                        }
                        // The loading view is hidden only on this successful path.
                        AppUtils.setLoadingVisible(fragment.activity, fragment.binding.loadingView, false);
                    }
                    return;
                }
            // An unauthorized response sends the user to login. A successful one clears the stored
            // session and shows a dialog that cannot be cancelled, whose confirm button goes to
            // DialogActionListener type 6 with this handler. Any other response does nothing.
            case 14:
                {
                    Object body = response.body;
                    if (body != null && ((ApiResponse) body).getData() != null) {
                        ApiResponse apiResponse = (ApiResponse) body;
                        boolean unauthorized = AppUtils.isUnauthorized(apiResponse);
                        MemberQuitFragment fragment = (MemberQuitFragment) this.payload;
                        if (unauthorized) {
                            AppUtils.goToLogin(fragment.activity);
                        } else if (AppUtils.isSuccess(apiResponse)) {
                            SessionStore.getInstance().getClass();
                            SessionStore.clear();
                            AlertDialogBuilder builder = new AlertDialogBuilder(fragment.activity);
                            String message = fragment.s().getString(R.string.member_quit_done);
                            DialogParams params = builder.params;
                            params.message = message;
                            builder.setPositiveButton(fragment.activity.getResources().getString(R.string.dialog_confirm),
                                    new DialogActionListener(6, this));
                            params.cancelable = false;
                            builder.show();
                        }
                    }
                    return;
                }
            // banner_no, text and type are required. in_app_depth defaults to 0, and external_url
            // and the front origin default to "". A JSONException on any item delivers null, as a
            // failed call does.
            default:
                {
                    // A null body or null data returns without handing anything to the live data,
                    // unlike a parse failure.
                    ArrayList list = new ArrayList<>();
                    Object body = response.body;
                    if (body == null) {
                        return;
                    }
                    try {
                        if (((ApiResponse) body).getData() == null) {
                            return;
                        }
                        JSONObject object = new JSONObject(new com.google.gson.Gson().toJson(((ApiResponse) body).getData()));
                        // Without a list key, the empty list is still handed on.
                        if (object.has("list")) {
                            JSONArray jsonArray = object.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is parsed again from its string form. The front
                                // object itself is required, even though its origin may be absent.
                                JSONObject item = new JSONObject(jsonArray.get(i).toString());
                                JSONObject front = item.getJSONObject("front");
                                list.add(new BannerItem(item.getInt("banner_no"),
                                        item.has("in_app_depth") ? item.getInt("in_app_depth") : 0,
                                        item.getString("text"), item.getString("type"),
                                        front.optString("origin", ""),
                                        item.has("external_url") ? item.getString("external_url") : ""));
                            }
                        }
                        ((MutableLiveData) this.payload).k(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ((MutableLiveData) this.payload).k(null);
                    }
                    return;
                }
        }
    }

    /**
     * Types 24 and 26 describe their payload; any other type falls back to Object.toString. E.g.
     * type 26 with a component whose short form is "pkg/.Cls" gives "ProviderMetadata{
     * componentName=pkg/.Cls }".
     */
    @Override
    public String toString() {
        switch (type) {
            case 24:
                return "ContentInfoCompat{" + (ContentInfo) payload + "}";
            case 26:
                return "ProviderMetadata{ componentName=" + ((ComponentName) payload).flattenToShortString() + " }";
            default:
                return super.toString();
        }
    }

    /**
     * Scaling is skipped only when the view is already at or above maxScale and the factor does
     * not shrink. E.g. at maxScale a factor of 0.9 still applies and 1.1 does not, while below
     * maxScale every factor applies.
     */
    public void applyZoom(float scaleFactor, float focusX, float focusY) {
        ZoomableImage view = (ZoomableImage) this.payload;
        if (!(view.getScale() < view.maxScale) && !(scaleFactor < 1.0F)) {
            return;
        }
        view.getClass();
        // The scale is applied around the focus point, so that point stays fixed on screen, and
        // applyMatrix then pushes the changed matrix to the view.
        view.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        view.applyMatrix();
    }

    /**
     * Type 22 with the Resources payload that the track-label methods cast to; getClass rejects
     * null resources with NullPointerException.
     */
    public TypedHandler(Resources resources) {
        type = 22;
        resources.getClass();
        this.payload = resources;
    }

    /**
     * Types 17, 18, 19 and 21 get a fresh payload: a container, an empty HashSet, a CountDownLatch
     * of count 1, or an ApiService from the shared client. Every other type leaves payload null.
     */
    public TypedHandler(int type) {
        this.type = type;
        switch (type) {
            case 17:
                payload = Containers.create();
                return;
            case 18:
                payload = new HashSet<>();
                return;
            case 19:
                payload = new CountDownLatch(1);
                return;
            case 21:
                payload = (ApiService) ApiClient.getInstance().create(ApiService.class);
                return;
            default:
                return;
        }
    }

    /**
     * The array is copied so that later changes to the caller's array do not change which
     * renderers this holds, though the renderers themselves are shared. Each one gets its index,
     * the default time source and an unset player tag.
     */
    public TypedHandler(MediaRenderer[] renderers) {
        type = 6;
        payload = (MediaRenderer[]) Arrays.copyOf(renderers, renderers.length);
        for (int i = 0; i < renderers.length; i++) {
            MediaRenderer renderer = ((MediaRenderer[]) payload)[i];
            TimeSource clock = TimeSource.DEFAULT;
            PlayerTag playerTag = PlayerTag.UNSET;
            renderer.index = i;
            renderer.clock = clock;
            renderer.playerTag = playerTag;
        }
    }

    /**
     * Type 24 wrapper; a null info throws NullPointerException at getClass.
     */
    public TypedHandler(ContentInfo info) {
        type = 24;
        info.getClass();
        payload = (ContentInfo) info;
    }
}
