/*
 * Instances of one class play many unrelated roles: each constructor fixes the kind code and puts
 * the object that role works on into target, and the instance methods cast target to the type
 * their role expects. Calling a method on an instance built for another kind therefore fails with
 * a ClassCastException, or acts on a null target. The roles include window-insets and edge-to-edge
 * setup, compare-and-set view-state updates, analytics page views and session expiry, breadcrumb
 * forwarding, WebVTT cue decoding from MP4 boxes, Reed-Solomon correction, track switching, cached
 * settings and animation loading. Apart from target, the only shared state is static, so
 * setBreadcrumbReceiver or setIndicatorOptions must run before the methods that read what they
 * store.
 */
package app.delegate;

import subtitle.SubtitleListener;
import subtitle.SubtitleOutputOptions;
import subtitle.SubtitleSample;

import app.tasks.ListenerAdapter;

import media.ParsableByteArray;
import media.OutputConsumer;
import media.Util;

import app.observers.ActivityObserver;
import app.observers.BaseActivity;
import app.observers.ResponseObserver;

import app.cardentry.LoginSheetFragment;
import app.cardentry.LoginWebViewClient;

import sync.PopupListCallback;
import sync.ServerRepository;

import webvtt.WebVttCueBuilder;
import webvtt.WebVttParser;

import binding.MemberInfoBinding;
import binding.ViewModelHolderB;
import bindings.FragmentBinding;
import binding.PlaylistFragmentA;
import binding.PlaylistFragmentB;

import analytics.PreferenceKey;
import analytics.FeatureFlags;
import analytics.AnalyticsSession;
import analytics.AnalyticsTracker;
import analytics.AnalyticsManager;

import app.listeners.RefreshAction;
import app.listeners.AnimatorListener;
import app.listeners.ToolbarFragment;
import app.listeners.BottomPaddingHost;
import app.listeners.PlayerVideoAnimationListener;
import app.listeners.BottomPaddingAnimationListener;

import app.callbacks.DialogCallback;
import app.callbacks.EdgeToEdgeCallback;
import app.zenderen.callbacks.StatusBarCallback;

import lottie.LottieComposition;
import lottie.LottieCompositionFactory;

import compat.InsetsControllerApi35;
import compat.InsetsHolder;
import androidx.core.view.ViewCompat;
import compat.ViewCompatHelper;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import compat.InsetsControllerBase;
import compat.InsetsControllerApi26;
import compat.InsetsControllerApi30;

import track.ActiveTrack;
import track.TaskRunner;
import track.TrackInfo;
import track.TrackKey;
import track.TrackKind;
import track.TrackManager;
import track.TrackRequest;
import track.TrackTask;

import reporting.AnalyticsBridge;
import reporting.BreadcrumbLogger;
import reporting.BreadcrumbTask;
import reporting.FileUtils;

import holder.InverseBindingListener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.ApiResponseCallback;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.work.impl.WorkDatabase;

import state.ContentState;
import state.LoadingState;
import state.ErrorState;
import state.ViewState;
import state.IdleState;

import jobs.JobHandle;
import jobs.JobResult;
import jobs.JobCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import app.base.AppCompatActivityBase;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.SearchResultItem;
import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.ToggleSetting;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import kotlin.NoWhenBranchMatchedException;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import flow.StateFlowHolder;

import dispatch.InsetsDispatcher;
import viewutil.ViewUtils;
import windows.WindowUtils;
import indicator.Indicator;
import indicator.IndicatorDrawer;
import indicator.LinearIndicatorDrawer;
import indicator.CircleIndicatorDrawer;
import indicator.IndicatorConfig;
import dialogs.BreadcrumbReceiver;
import sources.SubtitleDecoder;
import events.ErrorListener;
import app.viewmodel.TranslationViewModel;
import utils.AppUtils;
import decoding.ReedSolomonDecoder;
import galois.GaloisField;
import cues.CueBuilder;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import responses.AlbumResponse;
import responses.AuthAccount;
import responses.PopupService;
import retry.RetryPolicy;
import backoff.BackoffDefaults;
import ratelimit.RateLimiter;
import placeholder.PlaceholderView;
import placeholder.ModernPlaceholderView;
import placeholder.LegacyPlaceholderView;
import clipboard.ModernClipboardSource;
import http.HttpClientConfig;
import http.HttpRequestOptions;
import http.RequestDefaults;
import http.ResponseDefaults;
import threads.ThreadPoolFactory;
import storage.FileStore;
import cache.CacheCallback;
import logging.Logger;
import io.zenderen.zenderen.R;

/**
 * Shared delegate whose behaviour is selected by {@code kind}; {@code target} holds the object it works on.
 */
public class MultiTypeDelegate implements Indicator, JobCallback, SubtitleListener, InverseBindingListener, BreadcrumbReceiver, SubtitleDecoder, ErrorListener, OnApplyWindowInsetsListener, DialogCallback {


    /**
     * Role code, fixed at construction. Typed constructors set their own code (2 for
     * IndicatorConfig, 21 for View, 28 for FileStore, 0 for CompositionCache, 5 for
     * ThreadPoolFactory); the int constructors take it from the caller. onResultReceived and
     * onInputChanged branch on it; most other methods just assume it.
     */
    public final int kind;
    /**
     * Public and mutable: setBreadcrumbReceiver and setIndicatorOptions replace it after
     * construction. Its runtime type depends on kind, and it stays null for kind 20 built through
     * the int constructor.
     */
    public Object target;
    /**
     * Turns off the root's own fitsSystemWindows handling, gives the content view its own insets
     * listener, then hands the root (for insets) and the coordinator (for the background) to
     * applyEdgeToEdge with the light background and a callback built from the binding and
     * activity.
     */
    public static void setupStatusBarInsets(MainActivity activity, Window window, FragmentBinding binding, boolean padBottom) {

        // With this false, the root no longer applies the system-window padding itself, so the
        // listeners installed below decide how the insets are used.
        binding.root.setFitsSystemWindows(false);

        InsetsDispatcher insetsDispatcher1 = new InsetsDispatcher(26);
        // The content view gets its own listener, separate from the StatusBarCallback that
        // applyEdgeToEdge installs on the root.
        ViewCompat.setOnApplyWindowInsetsListener(binding.content, insetsDispatcher1);
        ListenerAdapter edgeCallback = new ListenerAdapter(18, binding, activity);
        CoordinatorLayout coordinator = binding.coordinator;
        applyEdgeToEdge(activity, window, binding.root, coordinator, R.drawable.background_light, padBottom, edgeCallback);
    }

    /**
     * Uses one group both for receiving insets and for showing the background, with no bottom
     * padding and no callback.
     */
    public static void applyEdgeToEdgeToGroup(BaseActivity activity, Window window, ViewGroup group) {
        applyEdgeToEdge(activity, window, group, group, R.drawable.background_light, false, null);
    }

    private final void logSubscribeError(JobHandle job, Throwable error) {
    }

    private final void logSubscribeErrorSilently(JobHandle job, Throwable error) {

    }
    /**
     * Finds the fragment currently shown in the activity's nav host and offsets it by -200 or 0.
     * Showing runs from -200 to 0 and hiding from 0 to -200. A fragment that implements more than
     * one of the three tested types gets one animator per type. The activity must be a
     * MainActivity, or the cast fails.
     */
    public static void animateFragmentOffsets(Activity activity, boolean show) {
        Fragment fragmentByTag = ((MainActivity)activity).navHostFragment.o().z;
        BottomPaddingHost baseFragment0 = null;
        ToolbarFragment showTopBar0 = fragmentByTag instanceof ToolbarFragment ? ((ToolbarFragment)fragmentByTag) : null;
        // Same -200 end point as the literals in the other two animators; only the bottom-padding
        // animator reads it from here.
        int result0 = -200;
        if(showTopBar0 != null) {
            ValueAnimator valueAnimator0 = ValueAnimator.ofInt(show ? -200 : 0, (show ? 0 : -200));
            // A zero duration makes the animator apply the end value in one step instead of moving
            // gradually.
            valueAnimator0.setDuration(0L);
            valueAnimator0.addUpdateListener(new AnimatorListener(showTopBar0, 1));
            valueAnimator0.start();
        }

        PlayerVideoFragment playerVideoFragment0 = fragmentByTag instanceof PlayerVideoFragment ? ((PlayerVideoFragment)fragmentByTag) : null;
        if(playerVideoFragment0 != null) {
            ValueAnimator valueAnimator1 = ValueAnimator.ofInt(show ? -200 : 0, (show ? 0 : -200));
            valueAnimator1.setDuration(0L);
            valueAnimator1.addUpdateListener(new PlayerVideoAnimationListener(playerVideoFragment0, 1));
            valueAnimator1.start();
        }

        // Checked independently of the two tests above, so a toolbar fragment that is also a
        // BottomPaddingHost receives both offsets.
        if(fragmentByTag instanceof BottomPaddingHost) {
            baseFragment0 = (BottomPaddingHost)fragmentByTag;
        }

        if(baseFragment0 != null) {
            ValueAnimator valueAnimator2 = ValueAnimator.ofInt(show ? -200 : 0, (show ? 0 : result0));
            valueAnimator2.setDuration(0L);
            valueAnimator2.addUpdateListener(new BottomPaddingAnimationListener(baseFragment0, 0));
            valueAnimator2.start();
        }
    }

    /**
     * Puts the window into drawing behind transparent system bars, chooses the status-bar icon
     * style, sets up the background on backgroundView, and finally installs the StatusBarCallback
     * on insetsView. The insets request comes after the listener is installed, so the listener
     * runs even if insets were already dispatched. A drawableId of R.drawable.background_light
     * selects light status bars; any other id does not.
     */
    public static void applyEdgeToEdge(BaseActivity activity, Window window, View insetsView, View backgroundView, int drawableId, boolean padBottom, EdgeToEdgeCallback callback) {
        // The status bar colour only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
        // and the translucent flags are cleared, so the two flag calls must come before
        // setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The controller chosen below sets the light-status-bar flag again from drawableId, so
        // this call is not the final word on icon colour.
        ViewUtils.setLightStatusBar(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Builds a kind-21 delegate around insetsView (an InsetsHolder on API 30 and above,
        // otherwise a CompositionCache) for the controller to work with.
        MultiTypeDelegate insetsHolder = new MultiTypeDelegate(insetsView);
        int v = Build.VERSION.SDK_INT;
        // Picks the insets controller matching the running API level.
        (v >= 35 ? new InsetsControllerApi35(window, insetsHolder)
                : v >= 30 ? new InsetsControllerApi30(window, insetsHolder)
                : v >= 26 ? new InsetsControllerApi26(window, insetsHolder) : new InsetsControllerBase(window, insetsHolder))
                .setLightStatusBars(drawableId == R.drawable.background_light);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // The contrast setting exists only from API 29, hence the guard.
        if(Build.VERSION.SDK_INT >= 29) {
            WindowUtils.disableNavigationBarContrast(window);
        }

        // drawableId of 0 means no drawable, so a colour resource is used instead. Otherwise the
        // drawable must be a LayerDrawable with a layer at index 1. mutate keeps the inset change
        // below from reaching other users of the same drawable.
        LayerDrawable background = drawableId == 0 ? null : ((LayerDrawable)activity.getDrawable(drawableId).mutate());
        if(background == null) {
            backgroundView.setBackgroundColor(activity.getColor(R.color.row_background));
        }
        else {
            // Layer 1 starts with zero insets on all four sides. The same mutated drawable object
            // is passed on to StatusBarCallback below.
            background.setLayerInset(1, 0, 0, 0, 0);
            backgroundView.setBackground(background);
        }

        // An opaque black drawable handed to the callback along with the layered background.
        final ColorDrawable solidColor = new ColorDrawable(0xFF000000);
        StatusBarCallback insetsListener = new StatusBarCallback(activity, background, solidColor, backgroundView, window, drawableId, padBottom, callback);
        // The listener must be installed before the request on the next line so that the request
        // reaches it.
        ViewCompat.setOnApplyWindowInsetsListener(insetsView, insetsListener);
        ViewCompatHelper.requestApplyInsets(insetsView);
    }

    /**
     * Produces {"name":name,"parameters":{...}}. "open" with {id=5} gives
     * {"name":"open","parameters":{"id":5}}.
     */
    public static String bundleToJson(String name, Bundle parameters) throws JSONException {
        JSONObject jSONObject0 = new JSONObject();
        JSONObject jSONObject1 = new JSONObject();
        // Values go in exactly as Bundle.get returns them. An empty bundle gives "parameters":{};
        // a null value leaves its key out, because JSONObject.put with null removes the mapping; a
        // value JSONObject rejects, such as a NaN double, throws JSONException to the caller.
        for(String key: parameters.keySet()) {
            jSONObject1.put(key, parameters.get(key));
        }

        jSONObject0.put("name", name);
        jSONObject0.put("parameters", jSONObject1);
        return jSONObject0.toString();
    }

    /**
     * Kind 29: target is the StateFlowHolder that the int constructor seeds with IdleState.
     */
    public ViewState getState() {
        return (ViewState)((StateFlowHolder)this.target).getValue();
    }

    /**
     * Lock-free transition using a read and compareAndSet retry loop. From ErrorState or IdleState
     * any new state is taken. From ContentState the new state is taken only if its version is
     * strictly higher: current version 3 with new version 3 keeps the current state, while new
     * version 4 replaces it. From LoadingState the current state is kept. Any other current type
     * throws NoWhenBranchMatchedException.
     */
    public void updateState(ViewState viewState) {
        StateFlowHolder stateFlowHolder0;
        Object object0;
        Object object1;
        Object object2;
        // Rejects a null newState before the loop runs.
        Intrinsics.checkNotNullParameter(viewState, "newState");
        do {
            stateFlowHolder0 = (StateFlowHolder)this.target;
            object0 = stateFlowHolder0.getValue();
            ViewState viewState1 = (ViewState)object0;
            Object nextState = viewState1;
            if(!(viewState1 instanceof ErrorState)) {
                if(Intrinsics.areEqual(viewState1, IdleState.INSTANCE)) {
                    nextState = viewState;
                }
                else if(viewState1 instanceof ContentState) {
                    // Versions are compared only while the current state is ContentState; the
                    // incoming state's version is read whatever its subtype.
                    int contentStateSequenceNum = viewState1.version;
                    int sequenceNum = viewState.version;
                    if(sequenceNum > contentStateSequenceNum) {
                        nextState = viewState;
                    }
                }
                else if(!(viewState1 instanceof LoadingState)) {
                    throw new NoWhenBranchMatchedException();
                }
            }
            else {
                nextState = viewState;
            }

            // Null values are stored as the flow's null marker.
            kotlinx.coroutines.internal.Symbol nullSymbol0 = NullSurrogateKt.NULL;
            // If another writer changed the value after getValue, the compareAndSet fails and the
            // loop re-reads and decides again against the newer state.
            object1 = object0 == null ? nullSymbol0 : object0;
            object2 = nextState == null ? nullSymbol0 : nextState;
        }
        while(!stateFlowHolder0.compareAndSet(object1, object2));
    }

    /**
     * Target is an AnalyticsManager. The tracker is started before the opt-out check, so it starts
     * even for opted-out users. A path is stored only when params is non-empty: name "home" with
     * {tab="new"} gives "home?tab=new", and an empty name becomes "auto". With empty params
     * nothing is recorded, whatever the name.
     */
    public void sendPageView(String name, Bundle params) {
        AnalyticsManager analyticsManager0 = (AnalyticsManager)this.target;
        AnalyticsTracker analyticsTracker0 = analyticsManager0.tracker;
        AnalyticsManager.requireTracker(analyticsTracker0);
        analyticsTracker0.start();
        if(analyticsManager0.isOptedOut()) {
            return;
        }
        String path = null;
        if(!params.isEmpty()) {
            if(true == name.isEmpty()) {
                name = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(name);
            for(String key: params.keySet()) {
                // Values are read with getString, so only String entries keep their value in the
                // query.
                builder.appendQueryParameter(key, params.getString(key));
            }
            path = builder.build().toString();
        }

        // TextUtils.isEmpty treats the null path as empty, which covers the empty-params case.
        if(!TextUtils.isEmpty(path)) {
            AnalyticsSession analyticsSession0 = analyticsManager0.session;
            AnalyticsManager.requireSession(analyticsSession0);
            analyticsSession0.lastPath.set(path);
            // getClass only dereferences clock, failing on null; the stored time comes from
            // System.currentTimeMillis, not from the clock object.
            analyticsManager0.clock.getClass();
            long v = System.currentTimeMillis();
            analyticsSession0.lastTimestamp.set(v);
        }
    }

    /**
     * True once a timestamp above zero has been stored in the session; in this class, sendPageView
     * with non-empty params is the method that writes it.
     */
    public boolean hasPendingEvents() {
        AnalyticsSession analyticsSession0 = ((AnalyticsManager)this.target).session;
        AnalyticsManager.requireSession(analyticsSession0);
        return analyticsSession0.lastTimestamp.get() > 0L;
    }

    /**
     * Compares the time since the last stored page view with the timeout read from the feature
     * flags, using a strict greater-than. With last 1000, now 61000 and timeout 60000, the elapsed
     * 60000 is not greater, so the session is not expired. Without a stored timestamp the result
     * is false.
     */
    public boolean isSessionExpired() {
        if(this.hasPendingEvents()) {
            AnalyticsManager analyticsManager0 = (AnalyticsManager)this.target;
            analyticsManager0.clock.getClass();
            long now = System.currentTimeMillis();
            AnalyticsSession analyticsSession0 = analyticsManager0.session;
            AnalyticsManager.requireSession(analyticsSession0);
            long lastTimestamp = analyticsSession0.lastTimestamp.get();
            PreferenceKey preferences$Key0 = FeatureFlags.SESSION_TIMEOUT_KEY;
            return now - lastTimestamp > analyticsManager0.featureFlags.getLong(null, preferences$Key0);
        }
        return false;
    }
    @Override
    public void setBreadcrumbReceiver(AnalyticsBridge analyticsBridge0) {
        // logBreadcrumb reads this receiver back; before this call, target is whatever the
        // constructor set, and a null target makes logBreadcrumb do nothing. Level 3 is Log.DEBUG.
        this.target = analyticsBridge0;
        if(Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Kind 6: target is a reusable ParsableByteArray. Each top-level box has a 4-byte size that
     * counts its 8-byte header, then a 4-byte type. Boxes of the cue type are walked child by
     * child; every other box is skipped whole. All cues found are emitted together as one
     * SubtitleSample through output.
     */
    @Override
    public void decodeWebvttSamples(byte[] data, int offset, int length, SubtitleOutputOptions options, OutputConsumer output) {
        ParsableByteArray parsableByteArray0 = (ParsableByteArray)this.target;
        // The limit is offset+length and the position is offset, so bytesLeft() covers just this
        // slice: offset 10 and length 40 give limit 50 and 40 bytes to read.
        parsableByteArray0.setData(offset + length, data);
        parsableByteArray0.setPosition(offset);
        ArrayList arrayList0 = new ArrayList();
        while(parsableByteArray0.bytesLeft() > 0) {
            // Every top-level box needs at least 8 bytes for its size and type before either is
            // read.
            com.google.gson.internal.sql.AppHelper.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", parsableByteArray0.bytesLeft() >= 8);
            int v = parsableByteArray0.readInt();
            // Cue box: read its settings and payload child boxes.
            if(parsableByteArray0.readInt() == 0x76747463) {
                // Bytes left for child boxes inside the cue box, after its own 8-byte header.
                int v1 = v - 8;
                CharSequence s = null;
                CueBuilder cueBuilder0 = null;
                while(v1 > 0) {
                    com.google.gson.internal.sql.AppHelper.checkArgument("Incomplete vtt cue box header found.", v1 >= 8);
                    int v2 = parsableByteArray0.readInt();
                    int v3 = parsableByteArray0.readInt();
                    v1 -= 8;
                    // Body length of this child. A child of size 20 has a 12-byte body, which is
                    // decoded as UTF-8 from the current position and then skipped, because the
                    // String constructor does not move the position.
                    int v4 = v2 - 8;
                    byte[] arr_b = parsableByteArray0.data;
                    int v5 = parsableByteArray0.position;
                    String s1 = Util.DEFAULT_CHARSET;
                    String boxBody = new String(arr_b, v5, v4, StandardCharsets.UTF_8);
                    parsableByteArray0.skipBytes(v4);
                    v1 -= v4;
                    // The child type fed to parseCueSettings produces a builder with settings; the
                    // type fed to parseCueText gives the text. A later child of the same type
                    // overwrites an earlier one, and children of other types are read and
                    // discarded.
                    if(v3 == 0x73747467) {
                        WebVttCueBuilder webVttCueBuilder0 = new WebVttCueBuilder();
                        WebVttParser.parseCueSettings(boxBody, webVttCueBuilder0);
                        cueBuilder0 = webVttCueBuilder0.build();
                    }
                    else if(v3 == 0x7061796C) {
                        s = WebVttParser.parseCueText(null, boxBody.trim(), Collections.EMPTY_LIST);
                    }
                }

                // A cue box with no text child still yields a cue, with empty text.
                if(s == null) {
                    s = "";
                }

                // A builder that came from the settings keeps those settings but gets the payload
                // text, and its line is cleared.
                if(cueBuilder0 != null) {
                    cueBuilder0.text = s;
                    cueBuilder0.line = null;
                }
                else {
                    Pattern pattern0 = WebVttParser.PATTERN;
                    WebVttCueBuilder webVttCueBuilder1 = new WebVttCueBuilder();
                    webVttCueBuilder1.text = s;
                    cueBuilder0 = webVttCueBuilder1.build();
                }

                arrayList0.add(cueBuilder0.build());
            }
            else {
                // Non-cue top-level boxes are skipped by their size minus the 8 header bytes
                // already read.
                parsableByteArray0.skipBytes(v - 8);
            }
        }

        // Both time fields get the same constant, and the list can be empty when no cue boxes were
        // found.
        output.accept(new SubtitleSample(-9223372036854775807L, -9223372036854775807L, arrayList0));
    }

    @Override
    public void draw(Canvas canvas) {
        // Kind 2: the drawer that setIndicatorOptions picked.
        Indicator drawer = (IndicatorDrawer)this.target;
        if(drawer != null) {
            drawer.draw(canvas);
            return;
        }
        // Reached only when no drawer has been set; the helper throws, naming mIDrawer.
        Intrinsics.throwUninitializedPropertyAccessException("mIDrawer");
        throw null;
    }

    public void onFavoriteChanged(int viewId) {
        // The first ToggleSetting value says whether viewId is among the stored favourite ids; the
        // second is true for every view except button_favorite.
        boolean isInFavorite0 = AppUtils.getFavoriteIds().contains(viewId);
        ToggleSetting favoriteToggleData0 = new ToggleSetting(isInFavorite0, viewId != R.id.button_favorite);
        ((TranslationViewModel)this.target).getClass();
        // The getClass call above only dereferences target; the setter used here is static.
        TranslationViewModel.setModelLiveData(favoriteToggleData0);
    }

    /**
     * The codewords start at offset. When parity is 0 every byte is used; when it is 1 or 2, only
     * even or only odd positions are used. With dataCount 4, checkCount 4 and parity 2, positions
     * 1, 3, 5 and 7 give four codewords, two of them check
     * words.
     */
    public void correctReedSolomon(byte[] codewords, int offset, int dataCount, int checkCount, int parity) throws ChecksumException {
        int v = dataCount + checkCount;
        // Interleaved modes use half the positions, with integer division: a total of 8 gives 4
        // entries.
        int[] arr_v = new int[v / (parity == 0 ? 1 : 2)];
        for(int v1 = 0; v1 < v; ++v1) {
            if(parity == 0 || v1 % 2 == parity - 1) {
                // The mask turns the signed byte into 0..255, so byte -1 becomes 255.
                arr_v[v1 / (parity == 0 ? 1 : 2)] = codewords[v1 + offset] & 0xFF;
            }
        }

        // The decoder is built by the int constructor for kind 27. When interleaved, it is told
        // half the check count. The array is copied back after decode returns, so the decoder's
        // corrections reach codewords through its contents; a decoding failure becomes a
        // ChecksumException.
        try {
            ((ReedSolomonDecoder)this.target).decode(arr_v, checkCount / (parity == 0 ? 1 : 2));
        }
        catch(ReedSolomonException unused_ex) {
            throw ChecksumException.getChecksumInstance();
        }

        // Only data positions of the chosen parity are written back; check bytes in codewords stay as
        // read.
        for(int v2 = 0; v2 < dataCount; ++v2) {
            if(parity == 0 || v2 % 2 == parity - 1) {
                codewords[v2 + offset] = (byte)arr_v[v2 / (parity == 0 ? 1 : 2)];
            }
        }

    }

    public boolean onCommand(int arg1, int arg2, Bundle bundle0) {
        return false;
    }

    public PlaceholderView getErrorView(int arg1) {
        return null;
    }

    public PlaceholderView getPlaceholderView(int arg1) {
        return null;
    }

    @Override
    public void onError(JobHandle job, Throwable error) {
        int kind0 = this.kind;
    }

    /**
     * Kind 4: the body is the signed-in account. Its member number, as a string, and its email are
     * passed to the login sheet's dismiss listener before the sheet is dismissed; the sheet is
     * reached through the ResponseObserver held in target. Every other kind treats the body as an
     * AlbumResponse for the album edit fragment.
     */
    @Override
    public void onResultReceived(JobHandle job, JobResult result) {
        switch(this.kind) {
            case 4: {
                SearchResultItem resultItem0 = new SearchResultItem(Integer.toString(((AuthAccount)result.body).getMemberNo()), ((AuthAccount)result.body).getEmail());
                LoginWebViewClient jsHostObject0 = (LoginWebViewClient)((ResponseObserver)this.target).target;
                ((LoginSheetFragment)jsHostObject0.host).dismissListener.onDismiss(resultItem0);
                ((LoginSheetFragment)((LoginWebViewClient)((ResponseObserver)this.target).target).host).dismissSheet();
                return;
            }
            default: {
                Object body0 = result.body;
                // A null body or null data leaves the screen unchanged.
                if(body0 != null && ((AlbumResponse)body0).getData() != null) {
                    AlbumResponse albumResponse0 = (AlbumResponse)body0;
                    // The owner test runs first and returns, so an album that is both owned and
                    // shared only triggers the login requirement.
                    if(AppUtils.isAlbumOwner(albumResponse0)) {
                        AppUtils.requireLogin(((MyAlbumEditFragment)this.target).activity);
                        return;
                    }
                    if(AppUtils.isAlbumShared(albumResponse0)) {
                        // Shared albums toggle between the empty view and the list, depending on
                        // whether the fragment's items are empty.
                        if(((MyAlbumEditFragment)this.target).items.isEmpty()) {
                            ((MyAlbumEditFragment)this.target).binding.emptyView.setVisibility(View.VISIBLE);
                            ((MyAlbumEditFragment)this.target).binding.listView.setVisibility(View.GONE);
                            return;
                        }
                        ((MyAlbumEditFragment)this.target).binding.emptyView.setVisibility(View.GONE);
                        ((MyAlbumEditFragment)this.target).binding.listView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Target is a TrackManager. When trackType is the current kind and info is present, an
     * ActiveTrack is built from the request key, the track id and a unique id derived from both,
     * and a new TrackTask is started for it. When trackType is instead the fallback kind, the
     * active request is updated with any info, and the triggers go to its active track. A null
     * trackInfo for the current kind falls through to the fallback test.
     */
    public void onTrackChanged(TrackKind trackType, TrackInfo trackInfo, ArrayList triggers) {
        TrackManager trackManager0 = (TrackManager)this.target;
        if(trackType == trackManager0.current && trackInfo != null) {
            TrackKey key = trackManager0.request.key;
            String trackId = trackInfo.getId();
            String uniqueId = trackManager0.buildUniqueId(key, trackId);
            TrackRequest trackManager$TrackRequest0 = new ActiveTrack(key, trackId, uniqueId);
            trackManager$TrackRequest0.setInfo(trackInfo);
            if(trackManager0.active != trackManager$TrackRequest0) {
                TrackKind trackType0 = trackManager0.current;
                TrackRequest trackManager$TrackRequest1 = trackManager0.request;
                TrackTask task0 = trackManager0.pendingTask;
                if(task0 != null) {
                    // Only a task that is neither finished nor already cancelled is cancelled, and
                    // its runner is set to state 0 and stopped; the slot is cleared either way.
                    if(!task0.finished && !task0.cancelled) {
                        task0.cancelled = true;
                        TaskRunner runner0 = (TaskRunner)task0.runner;
                        if(runner0 != null) {
                            runner0.setState(0);
                            runner0.stop();
                        }
                    }
                    trackManager0.pendingTask = null;
                }

                // The new task captures the previous current kind and request, which is why it is
                // built before the two fields are nulled below.
                trackManager0.pendingTask = new TrackTask(trackManager0, trackManager$TrackRequest0, trackType0, 3, true, trackManager$TrackRequest1, triggers);
                TrackTask task1 = trackManager0.pendingTask;
                task1.start();

                // With current cleared, a later call can no longer match the first branch until
                // current is set again.
                trackManager0.request = null;
                trackManager0.current = null;
                return;
            }
        }
        else if(trackType == trackManager0.fallback) {
            if(trackInfo != null) {
                trackManager0.updateTrack(trackManager0.active, trackInfo);
            }

            // The active request may have no active track, in which case the triggers are not
            // applied.
            ActiveTrack activeTrack0 = trackManager0.active.getActiveTrack();
            if(activeTrack0 != null) {
                activeTrack0.applyTriggers(triggers);
                return;
            }
        }
    }

    /**
     * Kind 28: target is the settings file that the FileStore constructor names. The result is
     * null when the file is missing or when reading or parsing throws, and each of those cases is
     * logged. The finally block runs on every path, including the early return, where the stream
     * is still null.
     */
    public JSONObject loadCachedSettings() {
        JSONObject jSONObject0;
        boolean debugLogging = Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fileInputStream0 = null;
        if(debugLogging) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }

        try {
            File file0 = (File)this.target;
            if(!file0.exists()) {
                // Level 2 is Log.VERBOSE, so this message appears only when verbose logging is
                // enabled for the tag.
                if(Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream0 = new FileInputStream(file0);
            jSONObject0 = new JSONObject(FileUtils.readString(fileInputStream0));
            return jSONObject0;
        }
        catch(Exception exception0) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception0);
            return null;
        }
        finally {
            FileUtils.closeQuietly(fileInputStream0, "Error while closing settings cache file.");
        }
    }

    /**
     * Kind 0: target is the CompositionCache. The format is chosen from the content type (JSON
     * when null) or from the URL path with the query cut off: "a/b.lottie?v=2" becomes
     * "a/b.lottie" and is read as zip, a path ending in .tgs is read as gzip, and anything else as
     * JSON. Only the null test on cacheKey matters; cache files are named from url.
     */
    public LottieComposition fetchComposition(Context context, String url, InputStream stream, String contentType, String cacheKey) throws IOException {
        if(contentType == null) {
            contentType = "application/json";
        }

        boolean isZip = contentType.contains("application/zip");
        CompositionCache compositionCache0 = (CompositionCache)this.target;
        CacheType cacheType0;
        LottieComposition lottieComposition0;
        if(!isZip && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if(!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
                Logger.trace();
                cacheType0 = CacheType.JSON;
                // With a non-null cacheKey, the stream is first written to a temporary cache file and
                // parsed from there under the key url. Without it, the stream is parsed directly
                // with no cache key.
                if(cacheKey != null) {
                    File file0 = compositionCache0.writeTempCacheFile(url, stream, cacheType0);
                    // With caching, parsing reads back the temporary file that the stream was
                    // copied into, not the stream itself.
                    lottieComposition0 = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(file0.getAbsolutePath()), url);
                }
                else {
                    lottieComposition0 = LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
                }
            }
            else {
                Logger.trace();
                cacheType0 = CacheType.GZIP;
                if(cacheKey != null) {
                    File file0 = compositionCache0.writeTempCacheFile(url, stream, cacheType0);
                    lottieComposition0 = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(new FileInputStream(file0)), url);
                }
                else {
                    lottieComposition0 = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(stream), null);
                }
            }
        }
        else {
            Logger.trace();
            cacheType0 = CacheType.ZIP;
            if(cacheKey != null) {
                File file0 = compositionCache0.writeTempCacheFile(url, stream, cacheType0);
                lottieComposition0 = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(file0)), url);
            }
            else {
                lottieComposition0 = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(stream), null);
            }
        }

        // A successfully parsed cached download is promoted from its temporary file.
        if(cacheKey != null && lottieComposition0.value != null) {
            // The temporary name is rebuilt from url and the type; String.replace then removes
            // every ".temp" in the absolute path to form the final path.
            String tempName = CompositionCache.cacheFileName(url, cacheType0, true);
            File file0 = new File(compositionCache0.getCacheDir(), tempName);
            String finalPath = file0.getAbsolutePath().replace(".temp", "");
            File file1 = new File(finalPath);
            boolean renamed = file0.renameTo(file1);
            file1.toString();
            Logger.trace();
            // A failed rename is only logged, and the parsed composition is still returned.
            if(!renamed) {
                Logger.warning("Unable to rename cache file " + file0.getAbsolutePath() + " to " + file1.getAbsolutePath() + ".");
            }
        }

        return lottieComposition0;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Target is an AppBarLayout; insets are stored only while it fits system windows, and
        // otherwise null is stored.
        AppBarLayout appBarLayout0 = (AppBarLayout)this.target;
        WindowInsetsCompat windowInsetsCompat1 = appBarLayout0.getFitsSystemWindows() ? insets : null;
        // Work is done only when the stored insets change. The view then draws only when P is set
        // and the top inset is positive, and it asks for a new layout.
        if(!Objects.equals(appBarLayout0.A, windowInsetsCompat1)) {
            appBarLayout0.A = windowInsetsCompat1;
            appBarLayout0.setWillNotDraw(!(appBarLayout0.P != null && appBarLayout0.getTopInset() > 0));
            appBarLayout0.requestLayout();
        }
        // The original insets are returned unconsumed, so the views below still receive them.
        return insets;
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialogInterface0) {
        // Target is a LibraryListFragment. The current user is fetched on the io scheduler and the
        // result is delivered on the main thread to a kind-14 ResponseObserver that wraps this
        // delegate. The observer is kept on the fragment.
        dialogInterface0.dismiss();
        LibraryListFragment libraryListFragment0 = (LibraryListFragment)this.target;
        Single single0 = libraryListFragment0.memberViewModel.fetchCurrentUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResponseObserver responseObserver0 = new ResponseObserver(14, this);
        single0.subscribe(responseObserver0);
        libraryListFragment0.observer = responseObserver0;
    }

    @Override
    public void onDialogRetry(DialogInterface dialogInterface0) {
        // Clears the fragment's item ids and shows the loading view before loading the library
        // again with argument 1; the result is observed with the fragment's t() as owner.
        dialogInterface0.dismiss();
        LibraryListFragment libraryListFragment0 = (LibraryListFragment)this.target;
        libraryListFragment0.itemIds.clear();
        libraryListFragment0.binding.loadingView.setVisibility(View.VISIBLE);
        libraryListFragment0.memberViewModel.loadLibrary(libraryListFragment0.activity, 1).observe(libraryListFragment0.t(), new RefreshAction(libraryListFragment0, 1, 2));
    }

    @Override
    public void logBreadcrumb(String name, Bundle parameters) {
        // No-op until setBreadcrumbReceiver has stored a bridge. Name "open" with {id=5} becomes
        // $A$:{"name":"open","parameters":{"id":5}}, stamped with the milliseconds since the
        // logger's start time and written on the logger's worker executor. A JSONException is
        // logged and the breadcrumb is dropped.
        AnalyticsBridge analyticsBridge0 = (AnalyticsBridge)this.target;
        if(analyticsBridge0 != null) {
            try {
                String json = MultiTypeDelegate.bundleToJson(name, parameters);
                String breadcrumb = "$A$:" + json;
                BreadcrumbLogger breadcrumbLogger0 = analyticsBridge0.logger;
                breadcrumbLogger0.getClass();
                long v = System.currentTimeMillis();
                breadcrumbLogger0.worker.executor.execute(new BreadcrumbTask(breadcrumbLogger0, v - breadcrumbLogger0.startTime, breadcrumb, 0));
            }
            catch(JSONException unused_ex) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    // Copies the edited text into the bound model.
    @Override
    public void onInputChanged() {
        // Kind 7 writes the text to the album's secondaryText; every other kind writes it to
        // primaryText. Without a bound album the text is discarded.
        switch(this.kind) {
            case 7: {
                PlaylistFragmentA playlistFragment0 = (PlaylistFragmentB)this.target;
                String s = ViewUtils.getText(playlistFragment0.editText);
                AlbumModel albumModel0 = playlistFragment0.album;
                if(albumModel0 != null) {
                    albumModel0.secondaryText = s;
                }
                return;
            }
            default: {
                MemberInfoBinding memberInfoBinding0 = (ViewModelHolderB)this.target;
                String s = ViewUtils.getText(memberInfoBinding0.editText);
                AlbumModel albumModel0 = memberInfoBinding0.album;
                if(albumModel0 != null) {
                    albumModel0.primaryText = s;
                }
                return;
            }
        }
    }

    /**
     * Style 2 selects the circle drawer with variant 0, style 4 the circle drawer with variant 1,
     * and any other style the linear drawer. The next draw call uses the new drawer.
     */
    public void setIndicatorOptions(IndicatorConfig indicatorOptions) {
        Intrinsics.checkParameterIsNotNull(indicatorOptions, "indicatorOptions");
        int style0 = indicatorOptions.indicatorStyle;
        this.target = style0 != 2 ? (style0 != 4 ? new LinearIndicatorDrawer(indicatorOptions) : new CircleIndicatorDrawer(indicatorOptions, 1)) : new CircleIndicatorDrawer(indicatorOptions, 0);
    }

    /** Kind 16: the media the video player shows full screen, logged as a screen view once analytics is up. */
    public void update(String mediaKey) {
        Bundle params = new Bundle();
        params.putString("screen_name", "video_fullscreen");
        params.putString("screen_class", mediaKey);
        // The event is sent only while the static handler instance exists; otherwise it is
        // dropped.
        if (app.zenderen.callbacks.TypedHandler.instance != null)
            app.zenderen.callbacks.TypedHandler.instance.logAnalyticsEvent("screen_view", params);
    }

    public void startSync(MainActivity activity) {
        // Requests the popup list from the repository's source; the kind-4 callback fills the
        // LiveData, which is observed with the activity as lifecycle owner by a kind-3 observer.
        ServerRepository syncViewModel0 = ((TranslationViewModel)this.target).translationRepository;
        syncViewModel0.getClass();
        LiveData liveData0 = new MutableLiveData();
        ((PopupService)syncViewModel0.source).getPopupList().enqueue(new PopupListCallback(4, activity, liveData0));
        liveData0.observe(activity, new ActivityObserver(activity, 3));
    }

    /**
     * Kind 1: only config becomes the target.
     */
    public MultiTypeDelegate(HttpClientConfig config, HttpRequestOptions httpRequestOptions0) {
        this.kind = 1;
        RequestDefaults requestDefaults0 = RequestDefaults.DEFAULT;
        ResponseDefaults responseDefaults0 = ResponseDefaults.DEFAULT;
        this.target = config;
    }

    /**
     * Kind 9: the null check throws before target is assigned.
     */
    public MultiTypeDelegate(WorkDatabase workDatabase) {
        this.kind = 9;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");


        this.target = workDatabase;
    }

    /**
     * Builds the target for the int-only kinds. Kinds not listed in the switch, including ones
     * like 4 that other methods expect, get a RetryPolicy.
     */
    public MultiTypeDelegate(int kind) {
        this.kind = kind;


        switch(this.kind) {
            case 17: {
                this.target = new RateLimiter(5, 1.0f, false);
                return;
            }
            case 27: {
                // Kind 27 is the decoder that correctReedSolomon uses.
                this.target = new ReedSolomonDecoder(23, GaloisField.DEFAULT);
                return;
            }
            case 6: {
                // Kind 6 is the buffer that decodeWebvttSamples reuses across calls.
                this.target = new ParsableByteArray();
                return;
            }
            case 20: {
                return;
            }
            case 24: {
                // Kind 24 chooses the placeholder view implementation by API level, with 26 as the
                // boundary, and gives it this delegate.
                if(Build.VERSION.SDK_INT >= 26) {
                    this.target = new ModernPlaceholderView(this);
                    return;
                }

                this.target = new LegacyPlaceholderView(this);
                return;
            }
            case 29: {
                // Kind 29 starts in IdleState, so the first updateState call accepts any state.
                this.target = new StateFlowHolder(IdleState.INSTANCE);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                this.target = new RetryPolicy(BackoffDefaults.DEFAULT);
            }
        }
    }

    /**
     * Kind 2: the drawer is chosen right away through setIndicatorOptions, so draw works as soon
     * as the object exists.
     */
    public MultiTypeDelegate(IndicatorConfig indicatorOptions) {
        this.kind = 2;

        Intrinsics.checkParameterIsNotNull(indicatorOptions, "indicatorOptions");

        this.setIndicatorOptions(indicatorOptions);
    }

    /**
     * The caller must pair kindOpt with a target of the type that the methods for that kind cast
     * to.
     */
    public MultiTypeDelegate(int kindOpt, Object targetObj) {
        this.kind = kindOpt;
        this.target = targetObj;
    }

    /**
     * Kind 25: from API 25 the modern clipboard source is used; below that, ApiResponseCallback
     * with code 15 wraps the same three arguments.
     */
    public MultiTypeDelegate(Uri uri0, ClipDescription description0, Uri uri1) {
        this.kind = 25;


        if(Build.VERSION.SDK_INT >= 25) {
            this.target = new ModernClipboardSource(uri0, description0, uri1);
            return;
        }

        this.target = new ApiResponseCallback(uri0, description0, uri1, 15);
    }

    /**
     * Kind 21 is what applyEdgeToEdge creates for its insets view: an InsetsHolder on API 30 and
     * above, with its view set explicitly, and otherwise a CompositionCache built with 23.
     */
    public MultiTypeDelegate(View view0) {
        this.kind = 21;

        if(Build.VERSION.SDK_INT >= 30) {
            InsetsHolder insetsHolder0 = new InsetsHolder(23, view0);
            insetsHolder0.view = view0;
            this.target = insetsHolder0;
            return;
        }

        this.target = new CompositionCache(23, view0);
    }

    public MultiTypeDelegate(FileStore fileStore0) {
        this.kind = 28;
        // Kind 28: names the settings file inside filesDir without creating it; loadCachedSettings
        // returns null while it is absent.
        this.target = new File((File)fileStore0.filesDir, "com.crashlytics.settings.json");
    }

    public MultiTypeDelegate(CompositionCache cache, CacheCallback cacheCallback0) {
        this.kind = 0;

        this.target = cache;
    }

    /**
     * Kind 5: no core threads, an unbounded maximum and a SynchronousQueue. Each task runs on an
     * idle thread if one is free and otherwise on a new thread from the factory, and idle threads
     * end after 60 seconds.
     */
    public MultiTypeDelegate(ThreadPoolFactory threadPoolFactory0) {
        this.kind = 5;
        this.target = new ThreadPoolExecutor(0, 0x7FFFFFFF, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadPoolFactory0);
    }
}
