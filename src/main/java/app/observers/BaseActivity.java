/*
 * Sets up shared state for every activity in onCreate: the AppController from getApplication, its
 * database, and the view models from this activity's ViewModelProvider. Fragments asking the same
 * store get the same instances. Several fields point to one object; for example, playerViewModel,
 * translationViewModel and stateViewModel hold the same PlayerViewModel. onDestroy disposes of the
 * two pending requests.
 */
package app.observers;

import android.app.PictureInPictureParams;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.AppCompatActivityBase;
import app.delegate.MultiTypeDelegate;
import app.viewmodel.AuthViewModel;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.NoticeViewModel;
import app.viewmodel.TrackViewModel;
import app.viewmodel.TranslationViewModel;
import app.listeners.BaseFragment;
import nowplaying.PlaybackDispatcher;
import app.zenderen.callbacks.NavigationHelper;
import io.reactivex.rxjava3.disposables.Disposable;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.database.AppDatabase;
import ui.UiHelper;
import viewmodel.PlayerViewModel;

/**
 * Base of the app's activities: the application, its database and the view models of this
 * activity's store, shared with the fragments it hosts. The screens and their callbacks reach
 * one model under several names, so several fields hold the same instance.
 */
public abstract class BaseActivity extends AppCompatActivityBase {
    public AppController appController;
    /**
     * Same object as appController.
     */
    public AppController dataHolder;
    public AppDatabase appDatabase;
    public PlayerViewModel playerViewModel;
    public DeviceViewModel mainViewModel;
    public NoticeViewModel albumViewModel;
    public NoticeViewModel noticeViewModel;
    public TrackViewModel accountViewModel;
    public DownloadViewModel serialViewModel;
    public NoticeViewModel viewModel;
    public DeviceViewModel contentViewModel;
    public AuthViewModel container;
    public AuthViewModel authViewModel;
    /** The edge-to-edge helpers, reached through an instance by some screens. */
    public MultiTypeDelegate edgeDelegate;
    public TranslationViewModel translationViewModel;
    public TranslationViewModel stateViewModel;
    public DeviceViewModel playerModel;
    public DeviceViewModel userViewModel;
    /**
     * Created with each activity instance, one per activity.
     */
    public final PlaybackDispatcher dispatcher = new PlaybackDispatcher();
    /** A shown fragment that handles back itself registers here. */
    public BaseFragment backPressListener;
    public BaseFragment backPressHandler;
    public NavigationHelper navigationHelper;
    /** UiHelper's members are static; calls made through this field need no instance. */
    public UiHelper uiHelper;
    public ServiceConnection serviceConnection;
    /**
     * Built only on API 26 and later, where PictureInPictureParams exists, so it stays null on
     * older devices.
     */
    public PictureInPictureParams.Builder pipParamsBuilder;
    /** The request this activity waits on; the subclass that sets it disposes of it. */
    public Disposable authObserver;
    public Disposable pendingObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are filled only after super.onCreate returns, so code that runs inside it
        // sees them null.
        super.onCreate(savedInstanceState);
        appController = (AppController) getApplication();
        dataHolder = appController;
        appDatabase = appController.database;
        // Scoped to this activity: get returns the existing model when the activity is recreated,
        // for example after a rotation, so the models' state survives.
        ViewModelProvider provider = new ViewModelProvider(this);
        playerViewModel = provider.get(PlayerViewModel.class);
        mainViewModel = provider.get(DeviceViewModel.class);
        albumViewModel = provider.get(NoticeViewModel.class);
        // The aliases copy the reference and create no new model; albumViewModel, noticeViewModel
        // and viewModel are one NoticeViewModel.
        noticeViewModel = albumViewModel;
        accountViewModel = provider.get(TrackViewModel.class);
        serialViewModel = provider.get(DownloadViewModel.class);
        viewModel = albumViewModel;
        // contentViewModel, playerModel and userViewModel all point to the single DeviceViewModel
        // in mainViewModel.
        contentViewModel = mainViewModel;
        container = provider.get(AuthViewModel.class);
        authViewModel = container;
        edgeDelegate = new MultiTypeDelegate(16, playerViewModel);
        translationViewModel = playerViewModel;
        stateViewModel = playerViewModel;
        playerModel = mainViewModel;
        userViewModel = mainViewModel;
        navigationHelper = new NavigationHelper(playerViewModel);
        if (Build.VERSION.SDK_INT >= 26) {
            pipParamsBuilder = new PictureInPictureParams.Builder();
        }
    }

    @Override
    public void onDestroy() {
        // Disposal follows super.onDestroy; a null field means that request was never started.
        super.onDestroy();
        if (authObserver != null) authObserver.dispose();
        if (pendingObserver != null) pendingObserver.dispose();
    }
}
