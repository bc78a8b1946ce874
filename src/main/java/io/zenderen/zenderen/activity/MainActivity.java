/*
 * Hosts the app's main screen: a navigation host with a side drawer, a bottom navigation bar, a
 * mini player and a bound music service, and it routes launches from push extras, links and NFC
 * tags to destinations or other activities. onCreate wires views, listeners and LiveData observers
 * and, on first creation only, routes the launching intent and loads the member's account;
 * onNewIntent repeats the routing for later intents. onStart binds the service and registers for
 * EventBus events, onServiceConnected stores the service and starts observing player state, and
 * onDestroy stops what the visible player fragment was playing before unbinding. Most methods find
 * the visible fragment through navHostFragment, and handleDeepLink sets returnToSearchEnabled for
 * onBackPressed to consume.
 */
package io.zenderen.zenderen.activity;

import account.AccountLoader;
import actions.DialogDismissAction;

import app.observers.AccountInfoObserver;
import observers.ActivityClickListener;
import app.observers.ActivityObserver;
import observers.ActivityRunnable;
import app.observers.BaseActivity;
import observers.BindingObserver;
import observers.DeepLinkObserver;
import observers.DestinationListener;
import observers.IndexedClickListener;
import observers.IndexedTask;
import app.observers.LoginResultObserver;
import observers.OrderResultObserver;
import observers.PairClickListener;
import app.observers.ResultObserver;
import observers.SerialObserver;

import config.AppConstants;
import config.AppPreferences;
import core.CacheHelper;
import core.MediaCacheManager;
import core.MusicBinder;

import cardentry.CardActionListener;
import app.cardentry.DismissListener;
import app.cardentry.SearchResultDismissListener;
import app.cardentry.OnUserSelectedListener;
import app.cardentry.ReleaseNotYetDialog;

import dao.AlbumDao;
import dao.PushDao;
import dao.PushReadQuery;
import dao.ShopRepository;

import player.VideoPlayer;

import bindings.DrawerContentBinding;
import bindings.FragmentBinding;

import listeners.AudioPlayerFragment;
import app.listeners.BaseFragment;
import listeners.MemberResultObserver;
import app.listeners.PlaybackFragment;
import listeners.PlayerHostListener;
import app.listeners.RegisterFragment;
import app.listeners.ToolbarFragment;

import callbacks.DestinationChangeListener;
import callbacks.DrawerStateListener;
import app.zenderen.callbacks.FragmentNavigator;
import app.zenderen.callbacks.NavigationHelper;
import callbacks.PageChangeListener;
import callbacks.ShopMenuHelper;
import callbacks.SwitchMapFunction;

import api.ZenderenApi;

import repository.AccountRepository;
import repository.AlbumCountCallable;
import repository.LiveDataCallback;

import viewmodel.PlayerViewModel;

import navigation.BackStackEntry;
import navigation.IntroNavigator;

import network.AccountCallback;

import cache.CacheItem;
import cache.CacheIterator;
import cache.CacheRecord;
import cache.MediaCache;

import media.NetworkState;
import media.PlayerImpl;

import pip.PipCompat;

import clicks.BindingClickListener;

import handlers.DialogAction;

import sheets.BottomSheetFragment;

import A2.DBUtil;
import dbutil.ExtraBundleTask;

import lifecycleutil.SwitchMapObserver;

import ui.UiHelper;

import bindingutil.BindingInflater;

import launcher.IntentLauncher;




import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import bottomnav.BottomNavView;

import collection.IterableMap;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Z_2;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.internal.measurement.PlaybackHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.internal.sql.AppHelper;

import utils.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.AlbumNoModel;
import io.zenderen.zenderen.models.CodeRegisterModel;
import io.zenderen.zenderen.models.FocusNowPlayingEvent;
import io.zenderen.zenderen.models.PlayItem;
import io.zenderen.zenderen.models.PlayItemChangeEvent;
import io.zenderen.zenderen.models.PlaylistChangeEvent;
import io.zenderen.zenderen.models.RecordChangeEvent;
import io.zenderen.zenderen.models.SearchResultItem;
import io.zenderen.zenderen.models.ShopOrderResultEvent;
import io.zenderen.zenderen.models.SongItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

import androidx.fragment.app.Fragment;

import logging.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ServiceConnection so onStart can pass itself to bindService, and the dialog and
 * player-host listener interfaces so onSelected, onDismiss and onItemDismiss can forward dialog
 * results to MemberInfoFragment.
 */
public class MainActivity extends BaseActivity
        implements ServiceConnection, OnUserSelectedListener, DismissListener, SearchResultDismissListener, CardActionListener, PlayerHostListener {

    // Fields
    public static IntentLauncher intentLauncher;
    /**
     * Set once in onCreate; the click handlers, lifecycle methods and helpers below all assume it
     * is already set.
     */
    public FragmentBinding binding;
    /**
     * Looked up in onCreate from R.id.host_fragment; onCreate checks it for null, but the other
     * methods here dereference it directly, so they rely on the layout containing that host
     * fragment.
     */
    public NavHostFragment navHostFragment;
    /**
     * Taken from the nav host and shared with FragmentNavigator; onBackPressed reads its back
     * stack to decide what a back press does.
     */
    public IntroNavigator navController;
    /**
     * Holds the deep-link and login subscriptions; onDestroy clears it, which disposes them so
     * their results are not delivered after the activity is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set on the first back press at the home destination; a second press while it is still true
     * calls finish().
     */
    public Boolean exitPressed = Boolean.FALSE;
    /**
     * Set by handleDeepLink when it opens shop search (true unless the bundle carries
     * disable_return_to_search) and reset by onBackPressed after it reopens ShopSearchActivity, so
     * that return happens once per deep link.
     */
    public boolean returnToSearchEnabled = false;
    public boolean pipRestored = false;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; onResume and onDestroy
     * check it before use.
     */
    public MusicService musicService;
    /**
     * The observer added to the player state in onServiceConnected, kept so a reconnect and
     * onDestroy can remove exactly that instance.
     */
    public ActivityObserver playerEventListener;
    /**
     * Read by onBackPressed, onResume and updatePlayerFragment, which choose their behaviour from
     * this item and its media type.
     */
    public PlayItem currentPlayItem;
    /** Where the album list goes once hiding leaves it no album. */
    public int navigationTarget = R.id.nav_main_home;
    /**
     * Both handlers are cast to BottomSheetFragment when onBackPressed uses them, so only sheet
     * fragments may be stored here; the primary one is collapsed on player destinations, the
     * secondary one whenever the player is not expanded.
     */
    public BaseFragment primaryBackHandler;
    public BaseFragment secondaryBackHandler;
    public final AccountLoader accountLoader = new AccountLoader();

    // =============================================================================================
    // Lifecycle methods
    // =============================================================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Setup order matters: the binding and nav controller are prepared first because the
        // listeners, drawer and bottom navigation below read them, and account loading and
        // deep-link routing run last, only when savedInstanceState is null so a recreated activity
        // does not repeat them.
        super.onCreate(savedInstanceState);
        binding = (FragmentBinding) BindingInflater.setContentView(this, R.layout.ac_main_layout);

        navHostFragment = (NavHostFragment) r().D(R.id.host_fragment);

        if (navHostFragment != null) {
            navController = navHostFragment.b0();
            // The navigator singleton receives the controller and both view models here, so the
            // FragmentNavigator.getInstance().navigate calls elsewhere in this class depend on
            // this block having run.
            FragmentNavigator navigator = FragmentNavigator.getInstance();
            navigator.navController = navController;
            navigator.playerViewModel = playerViewModel;
            navigator.mainViewModel = mainViewModel;
            navController.addDestinationListener(new DestinationListener(this, 0));
        }

        AppPreferences.getInstance();
        AppHelper.statusBarHeight(this);

        UiHelper.setupStatusBarInsets(this, getWindow(), binding, false);

        // Seeds the player state from the album view model's current song with a start position of
        // 0, so the mini player has a state before any playback event arrives; with no song the
        // state is set to null explicitly.
        SongItem song = (SongItem) albumViewModel.getCurrentSong().d();
        if (song != null) {
            PlayItem mediaItem = new PlayItem(song, 0L, false, false, false);
            playerViewModel.setStateLiveData(mediaItem);
        } else {
            playerViewModel.setStateLiveData(null);
        }

        // intentLauncher is static, so each new MainActivity overwrites it, and startIntroActivity
        // and openAlbumRegister launch through the most recently created instance.
        intentLauncher = registerForActivityResult(new DialogDismissAction(6, this), new androidx.activity.result.contract.ActivityResultContract(4));

        // Drawer and toolbar click targets
        NavigationHelper helper = navigationHelper;
        FragmentBinding mainBinding = binding;
        AppDatabase database = appDatabase;
        NavHostFragment hostFragment = navHostFragment;
        mainBinding.viewPager.a(new PageChangeListener(this, mainBinding));
        // The number passed to each ActivityClickListener selects which action it runs on this
        // activity; the terms and privacy buttons use IndexedClickListener and do not receive the
        // activity.
        mainBinding.profileButton.setOnClickListener(new ActivityClickListener(this, 5));
        mainBinding.searchButton.setOnClickListener(new PairClickListener(16, hostFragment, this));
        mainBinding.menuButton.setOnClickListener(new PairClickListener(17, helper, mainBinding));
        mainBinding.noticeButton.setOnClickListener(new ActivityClickListener(this, 6));
        mainBinding.inquiryButton.setOnClickListener(new ActivityClickListener(this, 1));
        mainBinding.termsButton.setOnClickListener(new IndexedClickListener(8));
        mainBinding.privacyButton.setOnClickListener(new IndexedClickListener(9));
        mainBinding.settingsButton.setOnClickListener(new ActivityClickListener(this, 2));
        mainBinding.faqButton.setOnClickListener(new ActivityClickListener(this, 3));
        mainBinding.logoutButton.setOnClickListener(new ActivityClickListener(this, 4));

        // Switches to the live data produced from the stored player position
        LiveData position = AppPreferences.getInstance().playerPositionLiveData;
        // The transform receives the database and maps each stored player position to another
        // LiveData; the block below seeds and wires the resulting MediatorLiveData.
        SwitchMapFunction transform = new SwitchMapFunction(0, database);
        Intrinsics.checkNotNullParameter(position, "<this>");
        Ref.ObjectRef holder = new Ref.ObjectRef();
        Object currentValue = position.e;
        Object notSet = LiveData.k;
        androidx.lifecycle.MediatorLiveData result;
        // This is a switchMap built by hand. When the stored position already holds a value, the
        // result is seeded with the transformed source's current value, so observers get data on
        // the first frame instead of after the first change. LiveData.k marks a LiveData that has never
        // been set.
        if (currentValue != notSet) {
            LiveData initial = transform.invoke(position.d());
            if (initial.e != notSet) {
                result = new androidx.lifecycle.MediatorLiveData(initial.d());
                result.sources = new IterableMap();
            } else {
                result = new androidx.lifecycle.MediatorLiveData();
            }
        } else {
            result = new androidx.lifecycle.MediatorLiveData();
        }
        // Adding the stored position as a source is what delivers later changes; the seeded value
        // above only covers the state at this moment.
        result.addSource(position, new Z_2(new SwitchMapObserver(transform, holder, result, 1)));

        result.e(this, new BindingObserver(29, mainBinding));

        // Side drawer
        FragmentBinding drawerBinding = binding;
        drawerBinding.drawerLayout.setDrawerLockMode(1);
        // The panel width is the screen width minus AppHelper.dpToPx(this, 60): if that returns
        // 180 on a screen 1080 wide, the panel is 900 wide.
        int drawerWidth = AppHelper.screenWidth(this) - (int) AppHelper.dpToPx(this, 60.0F);
        DrawerContentBinding drawerContent = drawerBinding.drawerContent;
        ViewGroup.MarginLayoutParams layoutParams = (DrawerLayout.LayoutParams) drawerContent.panel.getLayoutParams();
        layoutParams.width = drawerWidth;
        drawerContent.panel.setLayoutParams(layoutParams);
        drawerContent.closeButton.setOnClickListener(new BindingClickListener(20, drawerBinding));
        DrawerStateListener drawerListener = new DrawerStateListener(drawerBinding);
        DrawerLayout layout = drawerBinding.drawerLayout;
        if (layout.N == null) {
            layout.N = new ArrayList<>();
        }
        layout.N.add(drawerListener);

        // Bottom navigation
        NavigationHelper bottomHelper = navigationHelper;
        FragmentBinding navBinding = binding;
        NavHostFragment navHost = navHostFragment;
        navBinding.bottomNavigation.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.surface)));
        BottomNavView bottomNavigation = navBinding.bottomNavigation;
        bottomNavigation.setItemIconTintList(null);
        // Item taps and destination changes are handed to two listeners that hold the same helper
        // and binding, so the bar is updated from both directions.
        bottomNavigation.setOnItemSelectedListener(new IndexedTask(bottomHelper, navHost, navBinding, 7));
        FragmentNavigator.getInstance().getNavController().addDestinationListener(new DestinationChangeListener(bottomHelper, navBinding, this));

        binding.miniPlayer.setOnClickListener(new ActivityClickListener(this, 0));

        // The static LiveData in PlayerViewModel is created on first use; onUserLeaveHint repeats
        // the same check, so whichever runs first creates it and both then use the same instance.
        if (PlayerViewModel.modelLiveData == null) {
            PlayerViewModel.modelLiveData = new androidx.lifecycle.MutableLiveData();
        }
        PlayerViewModel.modelLiveData.e(this, new ActivityObserver(this, 0));

        if (PlayerViewModel.flagLiveData == null) {
            PlayerViewModel.flagLiveData = new androidx.lifecycle.MutableLiveData();
        }
        PlayerViewModel.flagLiveData.e(this, new ResultObserver(1, this));

        ShopMenuHelper.setup(this);

        PlaybackHelper.bindMusicService(this, appController, playerViewModel);

        // First creation only: after recreation the launching intent is not routed again and the
        // account is not re-fetched; only the drawer is rebuilt, below.
        if (savedInstanceState == null) {
            AppPreferences.getInstance().load();
            // The push or link that started this screen is handled as a new one is.
            handleDeepLink(getIntent().getExtras());
            // Logged out: the session is reset and the drawer built for that state, and no member
            // request is made.
            if (!AppPreferences.getInstance().isLoggedIn()) {
                appController.resetSession();
                navigationHelper.setupNavigationDrawer(this, binding);
                return;
            }
            navigationHelper.setupNavigationDrawer(this, binding);
            AccountRepository repository = accountViewModel.accountRepository;
            AppPreferences.getInstance().getMemberNo();
            // The member info request runs asynchronously with the stored token; AccountCallback
            // fills accountLiveData, and the ActivityObserver attached to it reacts when the
            // answer arrives.
            String token = AppPreferences.getInstance().getToken();
            LiveData accountLiveData = new androidx.lifecycle.MutableLiveData();
            ((ZenderenApi) repository.api).getMemberInfo(token).enqueue(new AccountCallback(this, accountLiveData));
            accountLiveData.e(this, new ActivityObserver(this, 1));
            return;
        }
        navigationHelper.setupNavigationDrawer(this, binding);
    }

    /**
     * Static so code without an activity reference can open the intro screen; it relies on an
     * earlier onCreate having registered intentLauncher, since launching through a null launcher
     * throws.
     */
    public static void startIntroActivity(Context context) {
        Intent intent = new Intent(context, IntroActivity.class);
        intentLauncher.launch(intent);
    }

    /**
     * Runs for intents delivered to the existing instance, including NFC tag intents from the
     * foreground dispatch enabled in onResume, whose FLAG_ACTIVITY_SINGLE_TOP pending intent
     * brings tags here rather than to a new activity.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A network dialog still open is dismissed before the new intent is routed.
        if (AppPreferences.getInstance().networkButtonDialog != null) {
            AppPreferences.getInstance().networkButtonDialog.dismiss();
        }

        // The extras are routed first; an NFC tag in the same intent is then routed as a second,
        // separate url bundle.
        handleDeepLink(intent.getExtras());

        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                NdefMessage ndefMessage = ndef.getCachedNdefMessage();
                if (ndefMessage != null) {
                    NdefRecord[] records = ndefMessage.getRecords();
                    // Text from all records is concatenated into one string before it becomes a
                    // url.
                    StringBuilder nfcData = new StringBuilder();
                    for (NdefRecord record : records) {
                        byte[] payload = record.getPayload();
                        // Per the NFC Forum Text record layout, bit 7 of the first payload byte
                        // selects the encoding: clear means UTF-8, set means UTF-16, and its low 6
                        // bits give the length of the language code that follows. Decoding starts
                        // after that status byte and the language code.
                        String textEncoding = ((payload[0] & 128) == 0) ? "UTF-8" : "UTF-16";
                        int languageLength = payload[0] & 63;
                        // Example: a first byte of 0x02 means UTF-8 and a two-byte language code,
                        // so decoding starts at index 3 and takes payload.length - 3 bytes; a
                        // 12-byte payload yields 9 bytes of text.
                        nfcData.append(new String(payload, 1 + languageLength, payload.length - 1 - languageLength, Charset.forName(textEncoding)));
                    }
                    String data = "https://" + nfcData.toString().replace("https://", "");
                    Bundle args = new Bundle();
                    args.putString("url", data);
                    // Routed under the "url" key, the key handleDeepLink reads for links.
                    handleDeepLink(args);
                }
            }
        }
    }

    /**
     * Playback is stopped according to the visible fragment before super.onDestroy: the audio,
     * playback and register fragments stop through appController, and for the video fragment the
     * controller's player is stopped, released and set to null.
     */
    @Override
    public final void onDestroy() {
        Fragment fragment = navHostFragment.o().z;
        if (fragment != null) {
            if (fragment instanceof AudioPlayerFragment) {
                appController.stopPlayback();
            }

            if (fragment instanceof PlayerVideoFragment) {
                AppController controller = appController;
                VideoPlayer videoPlayer = controller.videoPlayer;
                if (videoPlayer != null) {
                    videoPlayer.stop();
                    controller.videoPlayer.release();
                    // Nulling the reference means later code checking controller.videoPlayer finds
                    // no player rather than a released one.
                    controller.videoPlayer = null;
                }
            }

            if (fragment instanceof PlaybackFragment) {
                appController.stopPlayback();
            }

            if (fragment instanceof RegisterFragment) {
                appController.stopPlayback();
            }
        }

        super.onDestroy();
        // Then removes the player-state listener added in onServiceConnected, clears both the
        // activity's and the navigator's subscriptions, unbinds the service bound in onStart,
        // unregisters from EventBus and takes the service out of the foreground.
        playerViewModel.getStateLiveData().j(playerEventListener);
        disposables.clear();
        ((CompositeDisposable) FragmentNavigator.getInstance().disposables).clear();
        unbindService(this);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        MusicService service = musicService;
        if (service != null) {
            service.stopForeground(true);
            service.isForeground = false;
        }
    }

    /**
     * The isRegistered check is needed because EventBus throws when the same subscriber registers
     * twice, and onStart runs each time the activity becomes visible while registration is only
     * undone in onDestroy.
     */
    @Override
    public final void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The service is bound with this activity as the connection, so onServiceConnected and
        // onServiceDisconnected below receive its state.
        Intent intent = new Intent(this, MusicService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bindService(intent, this, 1);
        } else {
            bindService(intent, this, 1);
        }
    }

    /**
     * Only the video player fragment reacts: the status-bar insets are recomputed for the new mode
     * and the fragment is told; on leaving picture-in-picture a runnable is posted to the
     * container so it runs after the current UI work instead of inside this callback.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        Fragment mFragment = navHostFragment.o().z;

        if (mFragment instanceof PlayerVideoFragment) {
            UiHelper.setupStatusBarInsets(this, getWindow(), binding, isInPictureInPictureMode);
            ((PlayerVideoFragment) mFragment).onPipModeChanged(isInPictureInPictureMode);

            if (!isInPictureInPictureMode) {
                binding.container.post(new ActivityRunnable(this, 0));
            }
        }
    }

    /**
     * Runs when the user leaves the activity through Home or a similar action; this is where
     * picture-in-picture is entered for a playing video.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();

        Fragment fragment = navHostFragment.o().z;

        if (fragment != null && fragment instanceof PlayerVideoFragment) {
            PlayerVideoFragment mFragment = (PlayerVideoFragment) fragment;

            if (mFragment.player != null && ((PlayerImpl) mFragment.player).isPlaying()) {
                if (PlayerViewModel.flagLiveData == null) {
                    PlayerViewModel.flagLiveData = new androidx.lifecycle.MutableLiveData();
                }

                // Picture-in-picture starts only while a video is playing and the flag LiveData is
                // not true (unset counts as false). The flag is created here if it is missing because
                // this can run before anything else creates it.
                if (!Boolean.TRUE.equals(PlayerViewModel.flagLiveData.d())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On Android O and later the params builder gets the fragment's aspect
                        // ratio before entering; if no builder has been set, nothing happens.
                        Rational rational = mFragment.getAspectRatio();

                        if (this.pipParamsBuilder != null) {
                            PipCompat.setAspectRatio(this.pipParamsBuilder, rational);
                            PipCompat.enterPip(this, this.pipParamsBuilder.build());
                        }

                    } else {
                        // Below O the parameterless call is used, which takes no aspect ratio.
                        enterPictureInPictureMode();
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed priority and the first match consumes the press: leave video
     * fullscreen, close the open start drawer, collapse the player sheet on player destinations,
     * collapse the secondary sheet, exit handling at home, the shop-search return, jumping home
     * from a top-level tab, and finally the default pop. Reordering them changes which layer a
     * press closes first.
     */
    @Override
    public final void onBackPressed() {
        Fragment playerFragment = navHostFragment.o().z;

        if (playerFragment instanceof PlayerVideoFragment &&
                ((PlayerVideoFragment) playerFragment).fullscreen) {
            ((PlayerVideoFragment) playerFragment).exitFullscreen();
            return;
        }

        View drawerView = binding.drawerLayout.d(GravityCompat.START);
        if (drawerView != null && DrawerLayout.m(drawerView)) {
            DrawerLayout layout = binding.drawerLayout;
            View startDrawer = layout.d(GravityCompat.START);
            if (startDrawer == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(GravityCompat.START));
            }
            layout.b(startDrawer);
            return;
        }

        // The current back-stack entry must exist; requireNonNull turns its absence into an
        // immediate NullPointerException.
        BackStackEntry currentEntry = navController.backStack.current();
        Objects.requireNonNull(currentEntry);
        int currentDestId = currentEntry.destination.id;

        // Destinations on which the expanded player sheet is collapsed first
        if (primaryBackHandler != null
                && (CacheHelper.getInstance().playerExpanded || currentPlayItem != null)
                && (currentDestId == R.id.nav_player_audio
                || currentDestId == R.id.nav_player_video
                || currentDestId == R.id.nav_player_offline)) {

            ((BottomSheetFragment) primaryBackHandler).collapse();
            return;

        }

        // Reached only when the player-sheet check above did not match; this sheet is collapsed
        // whenever the player is not expanded, on any destination.
        if (secondaryBackHandler != null && !CacheHelper.getInstance().playerExpanded) {
            ((BottomSheetFragment) secondaryBackHandler).collapse();
            return;
        }

        // Home destination: a second press within two seconds closes the app
        if (navController.backStack.current().destination.id == R.id.nav_main_home) {
            if (exitPressed) {
                finish();
                return;
            }

            exitPressed = Boolean.TRUE;

            AppHelper.showToast(this, getResources().getString(R.string.app_exit_press));

            // The runnable is posted on a Handler for this thread's looper, two seconds after the
            // first press.
            new Handler().postDelayed(new ActivityRunnable(this, 1), 2000L);
            return;

        }

        // For shop search, back reopens ShopSearchActivity with from_search_back instead of
        // popping, but only when the saved arguments hold a query or an ARTIST category and
        // returnToSearchEnabled is still set. Example: args with search_query "x" and the flag
        // true reopen search and clear the flag, so the next back press pops.
        if (currentDestId == R.id.nav_shop_search) {
            BaseBundle searchArgs;
            if (navController.backStack.entries.value() != null) {
                searchArgs = navController.backStack.entries.value().savedArgs.get();
            } else {
                searchArgs = null;
            }

            if (searchArgs != null
                    && (!TextUtils.isEmpty(searchArgs.getString("search_query"))
                    || "ARTIST".equals(searchArgs.getString("category_type")))
                    && returnToSearchEnabled) {

                Intent intent = new Intent(this, ShopSearchActivity.class);
                intent.putExtra("from_search_back", true);
                startActivity(intent);
                returnToSearchEnabled = false;
                return;
            }

            super.onBackPressed();
            BackStackEntry entry = navController.backStack.current();
            Objects.requireNonNull(entry);
            // After a pop the helper is told the new destination id so UI tied to it can update.
            uiHelper.onDestinationChanged(entry.destination.id);
            return;

        }

        // On a top-level destination other than home, back selects the home tab instead of
        // popping, so back from any tab lands on home before the exit check applies.
        if (AppUtils.getTopLevelDestinations().contains(navController.backStack.current().destination.id)) {
            binding.bottomNavigation.setSelectedItemId(R.id.nav_main_home);
            return;
        }

        super.onBackPressed();
        BackStackEntry entry = navController.backStack.current();
        Objects.requireNonNull(entry);
        uiHelper.onDestinationChanged(entry.destination.id);
    }

    /**
     * Runs an insets refresh, media cache cleanup, NFC foreground dispatch and an offline check,
     * in that order, each time the activity resumes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        navigationHelper.updateWindowInsets(binding);

        // Drops cached media entries once the media folder is empty
        if (AppPreferences.getInstance() != null) {
            // Cache entries are cleared only on a connected, unmetered network and only when AppHelper.sizeOf
            // reports 0 for the media folder under the files directory.
            if (NetworkState.isConnected() && NetworkState.isUnmetered() &&
                    appController != null && MediaCacheManager.get(this) != null &&
                    AppHelper.sizeOf(new File(getFilesDir() != null ? getFilesDir().getAbsolutePath() : "", "media")) == 0L) {
                MediaCache cache = MediaCacheManager.get(this).cache;
                if (cache != null) {
                    try {
                        // Each entry is parsed and its key removed through the manager; entries
                        // without an item or key are skipped, and an IOException is logged and
                        // ends the loop.
                        CacheIterator iterator = cache.entries();
                        while (iterator.hasNext()) {
                            CacheRecord record = MediaCache.parse(iterator.current);
                            CacheItem item = record.item;
                            if (item != null) {
                                String key = item.key;
                                if (key != null) {
                                    MediaCacheManager.get(this).remove(key);
                                }
                            }
                        }
                        iterator.close();
                    } catch (IOException e) {
                        String message = String.valueOf(e.getMessage());
                        Objects.requireNonNull(message);
                        AppLogger.log(message);
                    }
                }
            }
        }

        // Foreground dispatch may only be active for a resumed activity, so it is enabled here and
        // disabled in onPause; a device without NFC has no adapter and skips it.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // FLAG_MUTABLE lets the system add the tag extras to this pending intent, which
        // onNewIntent reads as NfcAdapter.EXTRA_TAG.
        PendingIntent mPendingIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        IntentFilter[] mFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};

        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, null);
        }

        Fragment playerFragment = navHostFragment.o().z;

        // An online audio or story item shows the offline notice when the device is not connected;
        // other media types get no notice.
        if (musicService != null && currentPlayItem != null && playerFragment != null) {
            String type = AppUtils.getMediaType(currentPlayItem);

            if (type.equals("AUDIO_ONLINE") || type.equals("STORY")) {
                if (!NetworkState.isConnected()) {
                    AppUtils.showOfflineNotice(this);
                }

            }

        }

    }

    /**
     * Undoes the foreground dispatch enabled in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        // The binder must be the MusicBinder returned by MusicService; any other binder makes this
        // cast throw.
        musicService = ((MusicBinder) service).service;
        // A reconnect replaces the listener of the earlier connection.
        if (playerEventListener != null) {
            playerViewModel.getStateLiveData().j(playerEventListener);
        }
        playerEventListener = new ActivityObserver(this, 2);
        playerViewModel.getStateLiveData().f(playerEventListener);
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        // Until the next connection, onResume skips its player check and onDestroy skips stopping
        // the foreground service; playerEventListener stays registered.
        musicService = null;
    }

    // =============================================================================================
    // Event subscribers
    // =============================================================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistChange(PlaylistChangeEvent event) {
        // A non-null newPlaylist means the list was replaced, and the visible player reloads it;
        // otherwise the event is a move, which the toolbar fragment applies with the event's
        // indices and the video fragment applies one lower to the player: a move from 1 to 3
        // becomes moveMediaItem(0, 2). The video fragment's playlist is then replaced by
        // event.items.
        Fragment fragment = navHostFragment.o().z;
        if (fragment instanceof ToolbarFragment) {
            if (event.newPlaylist != null) {
                ((ToolbarFragment) fragment).reloadPlaylist();
                return;
            }
            ((ToolbarFragment) fragment).movePlaylistItem(event.items, event.from, event.to);
        } else if (fragment instanceof PlayerVideoFragment) {
            if (event.newPlaylist != null) {
                ((PlayerVideoFragment) fragment).reloadPlaylist();
            } else {
                PlayerVideoFragment videoFragment = (PlayerVideoFragment) fragment;
                ArrayList items = event.items;
                ((PlayerImpl) videoFragment.player).moveMediaItem(event.from - 1, event.to - 1);
                videoFragment.playlist.clear();
                videoFragment.playlist.addAll(items);
            }
        }
    }

    /**
     * Asks AppUtils to expand the player for the current player state, passing the visible
     * fragment; the state may be null if nothing has been set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusNowPlayingItemEvent(FocusNowPlayingEvent event) {
        Fragment fragment = navHostFragment.o().z;
        AppUtils.handlePlayerAction(this, "ExpandPlayer", (PlayItem) playerViewModel.getStateLiveData().d(), fragment);
    }

    /**
     * Replaces the player state with the event's song at position 0; the flags differ from the
     * seed in onCreate, which passes false for all three.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayItemChangeEvent(PlayItemChangeEvent event) {
        PlayItem mPlayItemState = new PlayItem(event.song, 0L, true, false, true);
        playerViewModel.setStateLiveData(mPlayItemState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopOrderResultEvent(ShopOrderResultEvent event) {
        // Events without an order code are ignored; otherwise the order is fetched for the current
        // member number and OrderResultObserver handles the response.
        if (event != null && event.orderCode != null && !event.orderCode.isEmpty()) {
            String orderCode = event.orderCode;
            int memberNo = AppUtils.getMemberNo();
            ShopRepository repository = noticeViewModel.shopRepository;
            // The whole answer (an ApiResponse) goes to OrderResultObserver.
            androidx.lifecycle.MutableLiveData resultLiveData = app.viewmodel.ApiLiveData.of(((ZenderenApi) repository.api).getShopOrder(memberNo, orderCode));
            resultLiveData.e(this, new OrderResultObserver(this, resultLiveData));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallChangeRecord(RecordChangeEvent event) {
        // Only the toolbar fragment reacts; other visible fragments ignore record changes.
        Fragment fragment = navHostFragment.o().z;
        if (fragment instanceof ToolbarFragment) {
            ((ToolbarFragment) fragment).onRecordChanged();
        }
    }

    // =============================================================================================
    // Public API
    // =============================================================================================

    public final void setToolbarTitle(String title, boolean isTwoLine) {
        // The text is set first and then animated, with 200 and the two-line flag passed to
        // AppUtils.animateText.
        binding.titleText.setText(title);
        AppUtils.animateText(binding.titleText, 200, isTwoLine);
    }

    @Override
    public final void onSelected(AlbumNoModel model) {
        // Forwards an album code chosen in a dialog to MemberInfoFragment; it expects that
        // fragment as the first entry of the list read from the nav host and does nothing if
        // another fragment is there.
        NavHostFragment mNavHostFragment = (NavHostFragment) r().D(R.id.host_fragment);
        Fragment mFragment = mNavHostFragment.o().c.l().get(0);

        if (mFragment instanceof MemberInfoFragment) {
            MemberInfoFragment memberInfoFragment = (MemberInfoFragment) mFragment;
            int albumNo = model.getAlbumNo();
            String code = model.getCode();
            // Registration runs on the io scheduler and its result is delivered on the main thread.
            // The observer is kept on the fragment.
            Single mResponse = memberInfoFragment.memberViewModel.registerAlbumCode(albumNo, code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.a());

            // The observer gets the code and a mode value; onDismiss below follows the same
            // pattern with a different request and mode.
            MemberResultObserver mResultObserver = new MemberResultObserver(memberInfoFragment, code, 1);
            mResponse.subscribe(mResultObserver);
            memberInfoFragment.observer = mResultObserver;
        }

    }

    @Override
    public final void onDismiss(CodeRegisterModel model) {
        // Same pattern as onSelected, but registers by type and code through registerCode.
        NavHostFragment mNavHostFragment = (NavHostFragment) r().D(R.id.host_fragment);
        Fragment mFragment = mNavHostFragment.o().c.l().get(0);

        if (mFragment instanceof MemberInfoFragment) {
            MemberInfoFragment memberInfoFragment = (MemberInfoFragment) mFragment;
            String type = model.getType();
            String code = model.getCode();
            Single mResponse = memberInfoFragment.memberViewModel.registerCode(type, code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.a());

            MemberResultObserver mResultObserver = new MemberResultObserver(memberInfoFragment, code, 2);
            mResponse.subscribe(mResultObserver);
            memberInfoFragment.observer = mResultObserver;
        }

    }

    @Override
    public final void onItemDismiss(SearchResultItem model) {
        // Unlike the two methods above, no request is made here; the fragment re-checks
        // availability for the item's type and keyword.
        NavHostFragment mNavHostFragment = (NavHostFragment) r().D(R.id.host_fragment);
        Fragment mFragment = mNavHostFragment.o().c.l().get(0);

        if (mFragment instanceof MemberInfoFragment) {
            MemberInfoFragment memberInfoFragment = (MemberInfoFragment) mFragment;
            memberInfoFragment.checkAvailability(model.getType(), model.getKeyword(), true);
        }

    }

    // =============================================================================================
    // Helpers
    // =============================================================================================

    public final void handleDeepLink(Bundle bundle) {
        // Bundle keys are checked in priority order: a positive shop_category_no opens shop search
        // for that artist category, else a shop_search_query opens it with that query, and both
        // set returnToSearchEnabled. Example: shop_category_no 12 navigates with category_no 12
        // and category_type ARTIST, and the flag becomes true unless disable_return_to_search is
        // set.
        if (bundle != null && bundle.getInt("shop_category_no", 0) > 0) {
            Bundle args = new Bundle();
            args.putInt("category_no", bundle.getInt("shop_category_no"));
            args.putString("category_name", bundle.getString("category_name"));
            args.putString("category_type", "ARTIST");
            returnToSearchEnabled = !bundle.getBoolean("disable_return_to_search", false);
            FragmentNavigator.getInstance().navigate(R.id.nav_shop_search, args);
            return;
        }

        if (bundle != null && bundle.getString("shop_search_query") != null) {
            Bundle args = new Bundle();
            args.putString("search_query", bundle.getString("shop_search_query"));
            args.putString("category_name", bundle.getString("category_name"));
            returnToSearchEnabled = !bundle.getBoolean("disable_return_to_search", false);
            FragmentNavigator.getInstance().navigate(R.id.nav_shop_search, args);
            return;
        }

        Bundle fragmentArgs = new Bundle();

        // With no bundle, a launch not from the player notification falls back to
        // uiHelper.observeLiveData; a launch from the notification does nothing further here.
        if (bundle == null) {
            if (!getIntent().getBooleanExtra("from_player_notification", false)) {
                uiHelper.observeLiveData(this);
                return;
            }
        } else {
            String urlString = bundle.getString("url");

            // One fixed url opens in WebviewActivity without its header instead of being parsed.
            if ("https://creator.example/@artist/post/214897".equals(urlString)) {
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("show_header", false);
                intent.putExtra("url", urlString);
                startActivity(intent);
                return;
            }

            if (urlString == null || Objects.equals(Uri.parse(urlString).getPath(), "/") ||
                    Objects.equals(Uri.parse(urlString).getPath(), "/album/register/")) {
                Bundle extraBundle = bundle.getBundle("extra");
                FragmentNavigator.getInstance();
                ExtraBundleTask task = new ExtraBundleTask(16, extraBundle, fragmentArgs);
                Single mResponse = new SingleCreate<>(task)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.a());

                DeepLinkObserver mResultObserver = new DeepLinkObserver(this, 1);
                mResponse.subscribe(mResultObserver);
                disposables.add(mResultObserver);
            } else {
                FragmentNavigator navigator = FragmentNavigator.getInstance();
                IndexedTask task = new IndexedTask(6, navigator, fragmentArgs, urlString);
                Single mResponse = new SingleCreate<>(task)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.a());

                DeepLinkObserver mResultObserver = new DeepLinkObserver(this, 0);
                mResponse.subscribe(mResultObserver);
                disposables.add(mResultObserver);
            }

            // Checked right after subscribing, on the fragmentArgs bundle both tasks receive; any
            // one of these keys is enough to call handleNotificationTarget.
            if (fragmentArgs.getString("target_serialnumber") != null ||
                    fragmentArgs.getInt("target_push_no") > 0 ||
                    fragmentArgs.getInt("target_sub_no") > 0 ||
                    fragmentArgs.getInt("target_no") > 0 ||
                    fragmentArgs.getString("target_page") != null ||
                    fragmentArgs.getString("target_album_no") != null ||
                    fragmentArgs.getString("target_serialnumber") != null ||
                    fragmentArgs.getString("target_serialnumber_no") != null ||
                    fragmentArgs.getString("target_spc_serialnumber") != null ||
                    fragmentArgs.getString("target_spc_album_serialnumber") != null) {
                handleNotificationTarget(fragmentArgs);
            }
        }
    }

    /**
     * Only the first matching key is acted on, in this order: target_serialnumber,
     * target_album_no, target_page, the two special serial keys, broken_link, not_supported_link.
     * Example: a bundle with both target_serialnumber and target_page only opens album
     * registration.
     */
    public final void handleNotificationTarget(Bundle fragmentArgs) {
        FragmentNavigator zenderenNavigator = FragmentNavigator.getInstance();
        Bundle destinationArgs = new Bundle();

        if (fragmentArgs.getString("target_serialnumber") != null) {
            openAlbumRegister(fragmentArgs.getString("target_serialnumber"), null, null);

        } else if (fragmentArgs.getString("target_album_no") != null) {
            openAlbumRegister(null, fragmentArgs.getString("target_album_no"), fragmentArgs.getString("target_serialnumber_no"));

        } else if (fragmentArgs.getString("target_page") != null) {
            // The push numbered target_push_no is marked read through a blocking database call on
            // the calling thread before the page is chosen, so this also happens for an unknown
            // target_page value, which then opens nothing.
            PushDao pushDao = AppDatabase.getInstance(this).pushDao();
            int pushNo = fragmentArgs.getInt("target_push_no");
            PushReadQuery query = new PushReadQuery(pushNo, 16);
            DBUtil.performBlocking(pushDao.database, false, true, query);

            switch (Objects.requireNonNull(fragmentArgs.getString("target_page"))) {
                case "NOTICE":
                    // The notice url is built from the base url, fixed client parameters, the
                    // language and target_no as notice_no.
                    destinationArgs.putString("url", AppConstants.baseUrl + "customer/notice/detail?app=FANDING&os=a&version=1.3.9&lang=" + AppConstants.language + "&notice_no=" + fragmentArgs.getInt("target_no"));
                    zenderenNavigator.navigate(R.id.nav_main_webview, destinationArgs);
                    break;
                case "INQUIRY":
                    destinationArgs.putInt("master_no", fragmentArgs.getInt("target_no"));
                    zenderenNavigator.navigate(R.id.nav_member_qa_answer, destinationArgs);
                    break;
                case "CARD":
                    destinationArgs.putInt("album_no", fragmentArgs.getInt("target_no"));
                    destinationArgs.putInt("card_no", fragmentArgs.getInt("target_sub_no"));
                    zenderenNavigator.navigate(R.id.nav_main_swiper, destinationArgs);
                    break;
                case "GALLERY":
                    Intent intent = new Intent(this, GalleryActivity.class);
                    intent.putExtra("album_no", fragmentArgs.getInt("target_no"));
                    startActivity(intent);
                    break;
                default:
                    break;
            }

        } else if (fragmentArgs.getString("target_spc_serialnumber") != null) {
            String serialNumber = fragmentArgs.getString("target_spc_serialnumber");
            // Both special serial keys go through serialViewModel with the same observer mode;
            // only the key the serial comes from differs.
            serialViewModel.checkSerial(serialNumber).e(this, new SerialObserver(this, serialNumber, 1));

        } else if (fragmentArgs.getString("target_spc_album_serialnumber") != null) {
            String serialNumberNo = fragmentArgs.getString("target_spc_album_serialnumber");
            serialViewModel.checkSerial(serialNumberNo).e(this, new SerialObserver(this, serialNumberNo, 1));

        } else if (fragmentArgs.getString("broken_link") != null) {
            openAlbumRegister(fragmentArgs.getString("broken_link"), null, null);

        } else if (fragmentArgs.getString("not_supported_link") != null) {
            Dialog dialog = new ReleaseNotYetDialog(this, "NOT_SUPPORTED_LINK", new DialogAction(25));
            // Not cancelable, so back does not dismiss it and it closes only through its own
            // action.
            dialog.setCancelable(false);
            dialog.show();
        }

        // Fallback when none of the seven keys acted on is present: a bundle with only target_no
        // above 0 reaches this method from handleDeepLink, matches no branch and ends in
        // uiHelper.observeLiveData.
        if (fragmentArgs.getString("target_serialnumber") == null &&
                fragmentArgs.getString("target_album_no") == null &&
                fragmentArgs.getString("target_page") == null &&
                fragmentArgs.getString("target_spc_serialnumber") == null &&
                fragmentArgs.getString("target_spc_album_serialnumber") == null &&
                fragmentArgs.getString("broken_link") == null &&
                fragmentArgs.getString("not_supported_link") == null) {
            uiHelper.observeLiveData(this);
        }

    }

    /**
     * Each extra is added only when non-null, so the register activity sees absent keys rather
     * than null values; launching through intentLauncher returns its result to the callback
     * registered in onCreate.
     */
    public final void openAlbumRegister(String serialNumber, String albumNo, String serialNumberNo) {
        Intent customIntent = new Intent(getApplicationContext(), AlbumRegisterActivity.class);

        if (serialNumber != null) {
            customIntent.putExtra("serialnumber", serialNumber);
        }

        if (albumNo != null) {
            customIntent.putExtra("album_no", albumNo);
        }

        if (serialNumberNo != null) {
            customIntent.putExtra("serialnumber_no", serialNumberNo);
        }

        intentLauncher.launch(customIntent);
    }

    /**
     * Reloads the visible player fragment for the current item's media type. The casts assume the
     * fragment matches that type, for example a VIDEO item expects PlayerVideoFragment, whose
     * controls are hidden before the video reloads; unknown types do nothing.
     */
    public final void updatePlayerFragment() {
        Fragment currFragment = navHostFragment.o().z;

        if (currFragment != null) {
            String type = AppUtils.getMediaType(currentPlayItem);

            switch (type) {
                case "AUDIO_ONLINE":
                    ((AudioPlayerFragment) currFragment).reload();
                    break;
                case "STORY":
                    ((PlaybackFragment) currFragment).reload();
                    break;
                case "VIDEO":
                    ((PlayerVideoFragment) currFragment).setControlsVisible(false);
                    ((PlayerVideoFragment) currFragment).reloadVideo();
                    break;
                case "VOICE":
                    ((RegisterFragment) currFragment).reload();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the card swiper for albumNo unless it already shows that album. Example: showing album
     * 5 and asked for 5 does nothing; asked for 7, it pops the current swiper and navigates; from
     * any other fragment cardAlbumNo stays 0, so it navigates without popping. cardNo never
     * decides whether anything happens.
     */
    public final void openCardDetail(int albumNo, int cardNo) {
        if (navHostFragment != null) {
            Fragment cFragment = navHostFragment.o().z;
            int cardAlbumNo = 0;

            if (cFragment instanceof SwiperFragment) {
                cardAlbumNo = ((SwiperFragment) cFragment).albumNo;
            }

            if (cardAlbumNo != albumNo) {
                if (cardAlbumNo > 0) {
                    // super.onBackPressed bypasses this class's own back handling, so the sheet,
                    // drawer and exit checks do not apply to this pop.
                    super.onBackPressed();
                }

                Bundle args = new Bundle();
                args.putInt("album_no", albumNo);
                args.putInt("card_no", cardNo);
                FragmentNavigator.getInstance().navigate(R.id.nav_main_swiper, args);
            }
        }
    }

    /**
     * Only statuses "00" and "02" act: "00" sends a login status check with fixed client values,
     * device details, the email and member number, and LoginResultObserver handles the answer on
     * the main thread; "02" opens IntroActivity with the member number as ldh_user_no. Any other
     * status is ignored.
     */
    public final void handleLoginResult(String status, String ldhMemberNo, String email) {
        switch (status) {
            case "00":
                AccountRepository repository = accountViewModel.accountRepository;
                Single mResponse = ((ZenderenApi) repository.api).checkLoginStatus(
                                "FANDING",
                                "a",
                                "1.3.9",
                                AppConstants.language,
                                AppConstants.deviceModel,
                                AppConstants.osVersion,
                                AppHelper.networkType(),
                                email,
                                ldhMemberNo,
                                AppConstants.pushToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.a());
                LoginResultObserver mObserver = new LoginResultObserver(this, email, ldhMemberNo, 0);
                mResponse.subscribe(mObserver);
                disposables.add(mObserver);
                break;
            case "02":
                Intent intent = new Intent(this, IntroActivity.class);
                intent.putExtra("ldh_user_no", ldhMemberNo);
                intentLauncher.launch(intent);
                break;
            default:
                break;
        }
    }

    /** Rebuilds the drawer for the current login state. */
    public final void updateLayoutState() {
        navigationHelper.setupNavigationDrawer(this, binding);
    }

    /**
     * Runs the same insets update as onResume, on demand.
     */
    public final void refreshInsets() {
        navigationHelper.updateWindowInsets(binding);
    }

    /**
     * Starts the album count query for index and y in the background and, without waiting, updates
     * the visible fragment: SwiperFragment gets index and x, AlbumListFragment gets type, index, x
     * and src. Other fragments are left unchanged.
     */
    public final void refreshAlbumList(int type, int index, String src, int x, int y) {
        AlbumDao albumDao = albumViewModel.albumDao;
        AlbumCountCallable callable = new AlbumCountCallable(albumDao, index, y);
        // The count query runs on the computation scheduler, and its result and any error are ignored. The
        // visible fragment is updated directly below without waiting for it.
        new SingleFromCallable<>(callable)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.a())
                .subscribe(a -> {
                }, e -> {
                });

        NavHostFragment mNavHostFragment = navHostFragment;
        if (mNavHostFragment != null) {
            Fragment mFragment = mNavHostFragment.o().z;
            if (mFragment instanceof SwiperFragment) {
                ((SwiperFragment) mFragment).updateCard(index, x);
            }
            if (mFragment instanceof AlbumListFragment) {
                ((AlbumListFragment) mFragment).updateAlbum(type, index, x, src);
            }
        }

    }

    /**
     * Static and takes the activity explicitly. A listener from the messaging library and
     * AccountInfoObserver share the same AlbumModel, and the auth-token request carries fixed
     * client values, device details, the member number, the login token and the push token.
     */
    public static void requestLoginToken(MainActivity activity, String ldhMemberNo, String loginToken) {
        AlbumModel inputData = new AlbumModel();

        FirebaseMessaging.c().e().d(new DialogDismissAction(5, inputData));

        AccountRepository repository = activity.accountViewModel.accountRepository;

        Single mResponse = ((ZenderenApi) repository.api).requestAuthToken(
                        "FANDING",
                        "a",
                        "1.3.9",
                        AppConstants.language,
                        AppConstants.deviceModel,
                        AppConstants.osVersion,
                        AppHelper.networkType(),
                        ldhMemberNo,
                        loginToken,
                        AppConstants.pushToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.a());

        AccountInfoObserver mObserver = new AccountInfoObserver(activity, ldhMemberNo, inputData, loginToken);
        mResponse.subscribe(mObserver);
        // The observer is kept in activity.authObserver; unlike the observer in handleLoginResult,
        // it is not added to disposables.
        activity.authObserver = mObserver;

    }

}
