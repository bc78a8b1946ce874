/*
 * Base for the app's fragments. B keeps the attach context as activity, and C then takes the view
 * models from that activity's store. C also fills the alias fields, picks up the MusicService from
 * a MainActivity or OfflineAlbumListActivity host, and builds the helper objects. Subclasses and
 * their listeners read these fields directly; AlbumAddTrackFragment, for example, reads
 * deviceViewModel, albumViewModel and activity. So B must run before C, and C before any subclass
 * view code. E disposes a pending RxJava observer, and every J call refreshes player state through
 * PlayerUtils.update.
 */
package app.listeners;

import android.app.Activity;
import android.os.Bundle;

import app.zenderen.callbacks.NavigationHelper;
import app.delegate.MultiTypeDelegate;
import app.dialog.AlbumSortDialog;
import core.CacheHelper;
import common.PlayerUtils;
import app.viewmodel.ApiViewModel;
import app.viewmodel.AuthViewModel;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.NoticeViewModel;
import app.viewmodel.TrackViewModel;
import app.viewmodel.TranslationViewModel;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public abstract class BaseFragment extends androidx.fragment.app.Fragment {
    /**
     * Set in B from the attach context; C calls methods on it, so it must be non-null when C runs.
     */
    public Activity activity;
    public AppController appController;
    /**
     * Set only when the host is a MainActivity; stays null under any other host.
     */
    public MainActivity mainActivity;
    /**
     * Set only when the host is an OfflineAlbumListActivity.
     */
    public OfflineAlbumListActivity offlineAlbumListActivity;
    public MultiTypeDelegate dialogHelper;
    public NavigationHelper navigationHelper;
    public AlbumSortDialog resourceHelper;
    public CacheHelper cacheHelper;
    /**
     * E disposes it if it has been assigned; this class never assigns it.
     */
    public DisposableSingleObserver observer;
    /**
     * Copied from whichever of the two known host types applies; stays null under any other host.
     */
    public MusicService musicService;
    public AuthViewModel memberViewModel;
    public MainViewModel albumViewModel;
    public TranslationViewModel settingsViewModel;
    public TrackViewModel trackViewModel;
    public DeviceViewModel deviceViewModel;
    public DownloadViewModel downloadViewModel;
    public NoticeViewModel noticeViewModel;
    public viewmodels.ArchiveViewModel archiveViewModel;
    /**
     * Alias set in C to the same object as deviceViewModel.
     */
    public DeviceViewModel viewModel;
    /**
     * Alias set in C to the same object as appController.
     */
    public AppController app;
    /**
     * Created with the fragment instance rather than in C, so it exists before attach.
     */
    public final nowplaying.PlaybackDispatcher dispatcher = new nowplaying.PlaybackDispatcher();
    /**
     * Alias set in C to the same object as trackViewModel.
     */
    public TrackViewModel agencyViewModel;
    /**
     * Also created at construction, independent of the host.
     */
    public final viewmodel.AlbumRepository albumRepository = new viewmodel.AlbumRepository();
    public io.reactivex.rxjava3.disposables.Disposable disposable;
    /**
     * Set only when the host extends app.observers.BaseActivity.
     */
    public app.observers.BaseActivity dataHolder;
    /**
     * Same object as navigationHelper, assigned in C.
     */
    public NavigationHelper tracker;

    // 1. 컨텍스트 획득
    @Override
    public void B(androidx.appcompat.app.AppCompatActivity context) {
        super.B(context);
        // A null context leaves activity as it was.
        if (context != null) this.activity = (Activity) context;
    }
    // 2. 공통 설정
    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);

        // Each view model is obtained from the activity's store, so fragments of one activity share them
        androidx.lifecycle.g0_2 authOwner = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.ViewModelStore authStore = authOwner.g();
        // Hosts that also implement androidx.lifecycle.j supply their own factory and extras.
        // Other hosts get androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.a and androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
        boolean authHasDefaults = authOwner instanceof androidx.lifecycle.j;
        // Shared fallback for the blocks below; the notice block overwrites this variable with the
        // host's factory when the host provides one.
        androidx.lifecycle.ViewModelProvider.Factory defaultFactory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.a;
        androidx.lifecycle.ViewModelProvider.Factory authFactory;
        if (authHasDefaults) {
            authFactory = ((androidx.lifecycle.j) authOwner).c();
        } else {
            authFactory = defaultFactory;
        }
        androidx.lifecycle.viewmodel.CreationExtras authExtras;
        if (authHasDefaults) {
            authExtras = ((androidx.lifecycle.j) authOwner).d();
        } else {
            authExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        v6.p_2 authProvider = new v6.p_2(authStore, authFactory, authExtras);
        // The lookup key is built from the name that b() returns; a null name stops C with the
        // exception below before any later view model is fetched.
        j8.d_2 authClass = j8.q_2.a(AuthViewModel.class);
        String authClassName = authClass.b();
        if (authClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed DefaultKey prefix followed by the class name, so each view model
        // type uses one key per store and repeated lookups for that type use the same key.
        memberViewModel = (AuthViewModel) authProvider.g(authClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(authClassName));

        // Each following block repeats the auth steps for one more type: cast the host, take its
        // store, choose factory and extras, build the provider, check the name and fetch the
        // instance.
        androidx.lifecycle.g0_2 mainOwner = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.ViewModelStore mainStore = mainOwner.g();
        boolean mainHasDefaults = mainOwner instanceof androidx.lifecycle.j;
        androidx.lifecycle.ViewModelProvider.Factory mainFactory;
        if (mainHasDefaults) {
            mainFactory = ((androidx.lifecycle.j) mainOwner).c();
        } else {
            mainFactory = defaultFactory;
        }
        androidx.lifecycle.viewmodel.CreationExtras mainExtras;
        if (mainHasDefaults) {
            mainExtras = ((androidx.lifecycle.j) mainOwner).d();
        } else {
            mainExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        v6.p_2 mainProvider = new v6.p_2(mainStore, mainFactory, mainExtras);
        j8.d_2 mainClass = j8.q_2.a(MainViewModel.class);
        String mainClassName = mainClass.b();
        if (mainClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // albumViewModel holds a MainViewModel; AlbumListObserver calls submitReport on it.
        albumViewModel = (MainViewModel) mainProvider.g(mainClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(mainClassName));

        androidx.lifecycle.g0_2 translationOwner = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.ViewModelStore translationStore = translationOwner.g();
        boolean translationHasDefaults = translationOwner instanceof androidx.lifecycle.j;
        androidx.lifecycle.ViewModelProvider.Factory translationFactory;
        if (translationHasDefaults) {
            translationFactory = ((androidx.lifecycle.j) translationOwner).c();
        } else {
            translationFactory = defaultFactory;
        }
        androidx.lifecycle.viewmodel.CreationExtras translationExtras;
        if (translationHasDefaults) {
            translationExtras = ((androidx.lifecycle.j) translationOwner).d();
        } else {
            translationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        v6.p_2 translationProvider = new v6.p_2(translationStore, translationFactory, translationExtras);
        j8.d_2 translationClass = j8.q_2.a(TranslationViewModel.class);
        String translationClassName = translationClass.b();
        if (translationClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        settingsViewModel = (TranslationViewModel) translationProvider.g(translationClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(translationClassName));

        androidx.lifecycle.g0_2 apiOwner = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.ViewModelStore apiStore = apiOwner.g();
        boolean apiHasDefaults = apiOwner instanceof androidx.lifecycle.j;
        androidx.lifecycle.ViewModelProvider.Factory apiFactory;
        if (apiHasDefaults) {
            apiFactory = ((androidx.lifecycle.j) apiOwner).c();
        } else {
            apiFactory = defaultFactory;
        }
        androidx.lifecycle.viewmodel.CreationExtras apiExtras;
        if (apiHasDefaults) {
            apiExtras = ((androidx.lifecycle.j) apiOwner).d();
        } else {
            apiExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        v6.p_2 apiProvider = new v6.p_2(apiStore, apiFactory, apiExtras);
        j8.d_2 apiClass = j8.q_2.a(ApiViewModel.class);
        String apiClassName = apiClass.b();
        if (apiClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        ApiViewModel apiViewModel = (ApiViewModel) apiProvider.g(apiClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(apiClassName));

        androidx.lifecycle.g0_2 trackOwner = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.ViewModelStore trackStore = trackOwner.g();
        boolean trackHasDefaults = trackOwner instanceof androidx.lifecycle.j;
        androidx.lifecycle.ViewModelProvider.Factory trackFactory;
        if (trackHasDefaults) {
            trackFactory = ((androidx.lifecycle.j) trackOwner).c();
        } else {
            trackFactory = defaultFactory;
        }
        androidx.lifecycle.viewmodel.CreationExtras trackExtras;
        if (trackHasDefaults) {
            trackExtras = ((androidx.lifecycle.j) trackOwner).d();
        } else {
            trackExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        v6.p_2 trackProvider = new v6.p_2(trackStore, trackFactory, trackExtras);
        j8.d_2 trackClass = j8.q_2.a(TrackViewModel.class);
        String trackClassName = trackClass.b();
        if (trackClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        trackViewModel = (TrackViewModel) trackProvider.g(trackClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(trackClassName));

        androidx.lifecycle.g0_2 deviceOwner = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.ViewModelStore deviceStore = deviceOwner.g();
        boolean deviceHasDefaults = deviceOwner instanceof androidx.lifecycle.j;
        androidx.lifecycle.ViewModelProvider.Factory deviceFactory;
        if (deviceHasDefaults) {
            deviceFactory = ((androidx.lifecycle.j) deviceOwner).c();
        } else {
            deviceFactory = defaultFactory;
        }
        androidx.lifecycle.viewmodel.CreationExtras deviceExtras;
        if (deviceHasDefaults) {
            deviceExtras = ((androidx.lifecycle.j) deviceOwner).d();
        } else {
            deviceExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        v6.p_2 deviceProvider = new v6.p_2(deviceStore, deviceFactory, deviceExtras);
        j8.d_2 deviceClass = j8.q_2.a(DeviceViewModel.class);
        String deviceClassName = deviceClass.b();
        if (deviceClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // AlbumAddTrackFragment reads trackRepository from this instance, so it must be assigned
        // before that fragment's O runs.
        deviceViewModel = (DeviceViewModel) deviceProvider.g(deviceClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(deviceClassName));

        androidx.lifecycle.g0_2 downloadOwner = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.ViewModelStore downloadStore = downloadOwner.g();
        boolean downloadHasDefaults = downloadOwner instanceof androidx.lifecycle.j;
        androidx.lifecycle.ViewModelProvider.Factory downloadFactory;
        if (downloadHasDefaults) {
            downloadFactory = ((androidx.lifecycle.j) downloadOwner).c();
        } else {
            downloadFactory = defaultFactory;
        }
        androidx.lifecycle.viewmodel.CreationExtras downloadExtras;
        if (downloadHasDefaults) {
            downloadExtras = ((androidx.lifecycle.j) downloadOwner).d();
        } else {
            downloadExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        v6.p_2 downloadProvider = new v6.p_2(downloadStore, downloadFactory, downloadExtras);
        j8.d_2 downloadClass = j8.q_2.a(DownloadViewModel.class);
        String downloadClassName = downloadClass.b();
        if (downloadClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        downloadViewModel = (DownloadViewModel) downloadProvider.g(downloadClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(downloadClassName));

        androidx.lifecycle.g0_2 noticeOwner = (androidx.lifecycle.g0_2) activity;
        androidx.lifecycle.ViewModelStore noticeStore = noticeOwner.g();
        boolean noticeHasDefaults = noticeOwner instanceof androidx.lifecycle.j;
        // Only this block writes to defaultFactory, and no block after it reads the variable, so
        // the earlier lookups are unaffected.
        if (noticeHasDefaults) {
            defaultFactory = ((androidx.lifecycle.j) noticeOwner).c();
        }
        androidx.lifecycle.viewmodel.CreationExtras noticeExtras;
        if (noticeHasDefaults) {
            noticeExtras = ((androidx.lifecycle.j) noticeOwner).d();
        } else {
            noticeExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        v6.p_2 noticeProvider = new v6.p_2(noticeStore, defaultFactory, noticeExtras);
        j8.d_2 noticeClass = j8.q_2.a(NoticeViewModel.class);
        String noticeClassName = noticeClass.b();
        if (noticeClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        noticeViewModel = (NoticeViewModel) noticeProvider.g(noticeClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(noticeClassName));
        // Uses the library's ViewModelProvider(owner) constructor on the same host, so the
        // instance also lives in the activity's store.
        archiveViewModel = new androidx.lifecycle.ViewModelProvider(noticeOwner).get(viewmodels.ArchiveViewModel.class);

        // Requires the Application to be an AppController; any other Application class makes this
        // cast throw ClassCastException.
        appController = ((AppController) activity.getApplication());
        app = appController;
        viewModel = deviceViewModel;
        agencyViewModel = trackViewModel;
        // The host-type checks are independent, so one host can fill several of these fields.
        if (activity instanceof app.observers.BaseActivity) dataHolder = (app.observers.BaseActivity) activity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
            musicService = mainActivity.musicService;
        }
        if (activity instanceof OfflineAlbumListActivity) {
            offlineAlbumListActivity = (OfflineAlbumListActivity) activity;
            // If a host passed both checks, this later assignment would replace the MainActivity
            // service.
            musicService = offlineAlbumListActivity.musicService;
        }
        // The helpers are built last because they take settingsViewModel, which must already be
        // fetched above.
        dialogHelper = new MultiTypeDelegate(16, this.settingsViewModel);
        navigationHelper = new NavigationHelper(this.settingsViewModel);
        tracker = navigationHelper;
        resourceHelper = new AlbumSortDialog(26);
        cacheHelper = new CacheHelper(26);
    }

    @Override
    public void E() {
        a0 = true;
        // Disposing stops a still-pending single result from reaching this observer after E.
        if (observer != null) observer.dispose();
    }

    @Override
    public void G() {
        a0 = true;
    }

    @Override
    public void J() {
        a0 = true;
        // Runs on every J call with the host activity, after the flag is set.
        PlayerUtils.update(activity);
    }

    @Override
    public void K() {
        a0 = true;
    }
}
