/*
 * Routes the result of many asynchronous requests back to the screen, service or helper that
 * started them, using one observer class keyed by a numeric kind. Each instance is built with a
 * kind and a target. onSuccess and onError switch on the kind, cast the target to the type that
 * kind expects, and update its fields, views, preferences or local database. Several kinds start a
 * follow-up request and subscribe a new instance whose target is the current observer, so later
 * kinds reach the original screen by following target links back. A kind paired with the wrong
 * target type fails with a ClassCastException when its result arrives.
 */
package app.observers;

import app.listeners.AnimatorEndListener;
import app.listeners.BaseFragment;
import app.listeners.CardListObserver;
import app.listeners.CardViewFragment;
import app.listeners.CountListener;
import app.listeners.DownloadErrorHandler;
import app.listeners.JoinCallback;
import app.listeners.JoinCompleteDirections;
import app.listeners.MyAlbumAdapter;
import app.listeners.RegisterFragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.internal.measurement.WatchOnPcDialog;
import com.google.gson.Gson;

import api.AccessTokenResponse;
import api.ApiResponse;
import api.AuthApi;
import api.AuthTokenResponse;
import api.MeApi;
import api.ZenderenApi;
import api.OAuthTokens;
import api.TokenDataResponse;
import api.UserApi;

import app.dialog.AlertDialogBuilder;
import app.callables.DownloadCallable;
import app.cardentry.CardEntryFragment;
import app.cardentry.LoginWebViewClient;
import app.cardentry.OAuthWebViewClient;
import app.cardentry.OidcLoginDialog;
import app.cardentry.QrResultDialog;
import app.cardentry.ResultObserver;
import config.AppConstants;
import config.AppPreferences;
import app.preferences.PreferenceStore;
import app.dao.CardDao;
import app.dao.CardDaoTask;
import app.dao.MemberDao;
import app.dao.MemberDaoTask;
import app.delegate.MultiTypeDelegate;
import app.dialog.DialogParams;
import app.zenderen.callbacks.TypedHandler;
import logging.AppLogger;
import device.DeviceInfo;
import repository.AccountRepository;
import app.callbacks.LogoutObserver;
import app.tasks.DatabaseTasks;
import app.tasks.DownloadResultConsumer;
import app.tasks.ListenerAdapter;
import app.tasks.SwitchTask;
import utils.AppUtils;
import app.viewmodel.AuthViewModel;
import app.viewmodel.DownloadViewModel;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.activity.TicketScanActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.ResetPasswordFragment02;
import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.fragment.VoiceMyArtistListFragment;
import io.zenderen.zenderen.models.CardItem;
import io.zenderen.zenderen.models.CardRegistration;
import io.zenderen.zenderen.models.JoinForm;
import io.zenderen.zenderen.models.MyAlbum;
import io.zenderen.zenderen.models.MyAlbumState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a Single subscriber, an instance receives at most one onSuccess or onError call, so each
 * follow-up request in the branches below subscribes a fresh instance instead of reusing this one.
 */
public final class ResponseObserver extends DisposableSingleObserver {
    /**
     * Selects the branch in both callbacks. Values 0 to 26 have their own branches; any other
     * value falls to the default branches, where onSuccess expects an Activity target and an
     * ApiResponse result.
     */
    public final int kind;
    /**
     * Object the branch acts on; its runtime type depends on kind, for example a CardViewActivity
     * for kind 0, a ShopMainFragment for kind 25, or another ResponseObserver for kinds 7, 15 and
     * 16.
     */
    public final Object target;

    /**
     * Stores both values without checks; nothing is validated until a callback runs and casts
     * target.
     */
    public ResponseObserver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Most kinds only log the failure. Kinds 1, 16 and 25 touch the UI, and kinds 23 and 24 drop
     * the error without any output.
     */
    @Override
    public final void onError(Throwable throwable) {
        int observerKind = this.kind;
        Object host = this.target;
        switch (observerKind) {
            case 0:
                throwable.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + throwable.getMessage());
                return;
            case 1:
                // For kind 1 the target is the activity itself, so the error text is shown there
                // directly.
                com.google.gson.internal.sql.AppHelper.showToast((MyAlbumAddTrackActivity) host, "Error: " + throwable.getMessage());
                return;
            case 2:
                throwable.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + throwable.getMessage());
                return;
            case 3:
                throwable.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + throwable.getMessage());
                return;
            case 4:
                throwable.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + throwable.getMessage());
                return;
            case 5:
                // String.valueOf turns a null message into the text "null", so the logger never
                // receives null here.
                AppLogger.log(String.valueOf(throwable.getMessage()));
                Log.d("TAG_ZENDEREN", "onError : " + throwable.getMessage());
                return;
            case 6:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 7:
                throwable.printStackTrace();
                return;
            case 8:
                throwable.printStackTrace();
                return;
            case 9:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 10:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 11:
                throwable.printStackTrace();
                return;
            case 12:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 13:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 14:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 15:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 16:
                // Here target is the kind-17 observer, whose own target is the
                // LibraryListFragment, so the toast is shown on that fragment's activity.
                com.google.gson.internal.sql.AppHelper.showToast(((LibraryListFragment) ((ResponseObserver) host).target).activity, "Error: " + throwable.getMessage());
                return;
            case 17:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 18:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 19:
                Log.d("TAG_ZENDEREN", "Error : " + throwable.getMessage());
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 20:
                throwable.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + throwable.getMessage());
                return;
            case 21:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 22:
                AppLogger.log(String.valueOf(throwable.getMessage()));
                return;
            case 23:
            // A failed count lookup leaves the fragment's previous itemCount and display
            // unchanged.
            case 24:
                return;
            case 25:
                Log.d("TAG_ZENDEREN", "onError : " + throwable.getMessage());
                throwable.printStackTrace();
                // Setting newLoaded and recalculating the view state matches the success branch,
                // so the shop screen leaves its loading state even when the best-item request
                // fails.
                final ShopMainFragment shopMainFragment = (ShopMainFragment) host;
                shopMainFragment.newLoaded = true;
                shopMainFragment.updateViewState();
                return;
            case 26:
                throwable.printStackTrace();
                Log.d("TAG_ZENDEREN", "updateLoginTime onError : " + throwable.getMessage());
                return;
            default:
                // Unlisted kinds both send the message to AppLogger and write it to the debug log.
                AppLogger.log(String.valueOf(throwable.getMessage()));
                Log.d("TAG_ZENDEREN", "onError : " + throwable.getMessage());
                return;
        }
    }

    private void handleError(Throwable throwable) {
    }

    private void reportError(Throwable throwable) {
    }

    /**
     * Each branch casts result to the type its request emits: ApiResponse for most kinds, an
     * Integer for kinds 23 and 24, an ArrayList for kind 25, and token response objects for kinds
     * 6, 8, 9 and 11.
     */
    @Override
    public final void onSuccess(Object result) {
        String mediaUrl;
        // Only kind 21 assigns this value; it stays 0 when that branch cannot parse the response.
        int expirationTime = 0;
        Object host = this.target;
        switch (this.kind) {
            case 0:
                final ApiResponse cardResponse = (ApiResponse) result;
                if (cardResponse != null) {
                    // A null response is ignored. An expired token is checked before success, and
                    // any other failure code is dropped without a message.
                    if (AppUtils.isTokenExpired(cardResponse)) {
                        AppUtils.showLoginExpired((CardViewActivity) host);
                        return;
                    } else if (AppUtils.isSuccess(cardResponse)) {
                        CardViewActivity cardViewActivity = (CardViewActivity) host;
                        // The side currently shown, read when the response arrives, decides
                        // whether the front or back URL is downloaded.
                        if (cardViewActivity.showingFront) {
                            mediaUrl = cardViewActivity.card.frontUrl;
                        } else {
                            mediaUrl = cardViewActivity.card.backUrl;
                        }
                        // The previous download's file, path and name are cleared before the new
                        // download starts, so nothing from an earlier result remains while it
                        // runs.
                        cardViewActivity.downloadedFile = null;
                        cardViewActivity.downloadPath = "";
                        cardViewActivity.downloadName = "";
                        final DownloadCallable downloadCallable = new DownloadCallable(1, cardViewActivity, mediaUrl);
                        Scheduler scheduler = Schedulers.computation();
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        // The callable runs on the computation scheduler and its result is
                        // delivered on the main thread to ListenerAdapter kind 3 together with the
                        // URL. Errors go to DownloadErrorConsumer, and the Disposable is kept on
                        // the activity in downloadDisposable.
                        cardViewActivity.downloadDisposable = new ObservableSubscribeOn<>(new ObservableFromCallable<>(downloadCallable), scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListenerAdapter(3, cardViewActivity, mediaUrl), new DownloadErrorConsumer(cardViewActivity));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 1:
                ApiResponse addTrackResponse = (ApiResponse) result;
                // A failed add shows the server message and keeps the activity open. Success
                // updates the shared album list and state, reports the added count and finishes
                // the activity.
                if (!AppUtils.isSuccess(addTrackResponse)) {
                    com.google.gson.internal.sql.AppHelper.showToast((MyAlbumAddTrackActivity) host, addTrackResponse.getMessage());
                    return;
                }
                MyAlbumAddTrackActivity myAlbumAddTrackActivity = (MyAlbumAddTrackActivity) host;
                // These getClass() calls only force a NullPointerException when viewModel is null;
                // the album list and state themselves are read and written through static methods
                // on DownloadViewModel.
                myAlbumAddTrackActivity.viewModel.getClass();
                ArrayList albums = (ArrayList) DownloadViewModel.getAlbumList().d();
                if (albums != null) {
                    // Each album that passes ItemPredicate kind 0 is handed to ItemConsumer kind
                    // 0. The same list object is then written back, so observers of the album list
                    // are notified of the change.
                    albums.stream().filter(new ItemPredicate(0, this)).forEach(new ItemConsumer(0));
                    myAlbumAddTrackActivity.viewModel.getClass();
                    DownloadViewModel.setAlbumList(albums);
                }
                myAlbumAddTrackActivity.viewModel.getClass();
                // The shared album state is flagged as changed and written back, but only when a
                // state already exists.
                MyAlbumState albumState = (MyAlbumState) DownloadViewModel.getAlbumState().d();
                if (albumState != null) {
                    albumState.changed = true;
                    myAlbumAddTrackActivity.viewModel.getClass();
                    DownloadViewModel.setAlbumState(albumState);
                }
                try {
                    // The response data is re-serialized with Gson into JSON text and parsed as a
                    // JSONObject so fields can be read by name. A missing or non-integer "cnt"
                    // becomes a RuntimeException, and the activity does not finish.
                    JSONObject addedData = new JSONObject(new Gson().toJson(addTrackResponse.getData()));
                    // A count of 0 shows the empty-track message. Otherwise "{cnt}" in the
                    // completion string is replaced with the count; for example, cnt 3 puts "3" in
                    // its place.
                    if (addedData.getInt("cnt") == 0) {
                        com.google.gson.internal.sql.AppHelper.showToast(myAlbumAddTrackActivity, myAlbumAddTrackActivity.getResources().getString(R.string.msg_my_album_empty_track));
                    } else {
                        com.google.gson.internal.sql.AppHelper.showToast(myAlbumAddTrackActivity, myAlbumAddTrackActivity.getResources().getString(R.string.msg_my_album_add_complete).replace("{cnt}", String.valueOf(addedData.getInt("cnt"))));
                    }
                    myAlbumAddTrackActivity.finish();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 2:
                if (((ApiResponse) result) != null) {
                    // Any non-null response, successful or not, schedules SwitchTask kind 10 with
                    // this observer on a Handler 2500 ms later; a null response schedules nothing.
                    new Handler().postDelayed(new SwitchTask(10, this), 2500L);
                    return;
                }
                return;
            case 3:
                ApiResponse loginTimeResponse = (ApiResponse) result;
                // Only a successful login-time update queues MemberDaoTask with the stored member
                // number and task kind 6 on the app database; a failure is ignored.
                if (AppUtils.isSuccess(loginTimeResponse)) {
                    SplashActivity splashActivity = (SplashActivity) host;
                    MemberDao memberDao = splashActivity.appController.database.memberDao();
                    AppPreferences.getInstance().getClass();
                    int memberNo = AppPreferences.getMemberNo();
                    memberDao.getClass();
                    MemberDaoTask memberDaoTask = new MemberDaoTask(memberNo, 6);
                    DatabaseTasks.run((AppDatabase_Impl) memberDao.database, false, true, memberDaoTask);
                    return;
                }
                return;
            case 4:
                ApiResponse ticketResponse = (ApiResponse) result;
                // An expired token is handled first. Otherwise the response code selects which
                // result dialog the scan activity shows.
                if (AppUtils.isTokenExpired(ticketResponse)) {
                    AppUtils.showLoginExpired(((TicketScanCallback) host).activity);
                    return;
                }
                String code = ticketResponse.getCode();
                // getClass() throws a NullPointerException for a null code before the string
                // switch is reached.
                code.getClass();
                switch (code) {
                    // Codes "00" and "02" pass the response data to the dialog, "01" shows a
                    // dialog without data, and any other code shows nothing. A JSON parse failure
                    // only prints the stack trace, so no dialog appears.
                    case "00":
                        try {
                            JSONObject firstEntranceData = new JSONObject(new Gson().toJson(ticketResponse.getData()));
                            TicketScanActivity firstEntranceActivity = ((TicketScanCallback) host).activity;
                            firstEntranceActivity.resultDialog = new QrResultDialog(firstEntranceActivity, "FIRST_ENTRANCE", firstEntranceData);
                            TicketScanActivity.showResultDialog(firstEntranceActivity);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    case "01":
                        TicketScanActivity notFoundActivity = ((TicketScanCallback) host).activity;
                        notFoundActivity.resultDialog = new QrResultDialog(notFoundActivity, "NOT_EXIST_QR");
                        TicketScanActivity.showResultDialog(notFoundActivity);
                        return;
                    case "02":
                        try {
                            JSONObject reEntranceData = new JSONObject(new Gson().toJson(ticketResponse.getData()));
                            TicketScanActivity reEntranceActivity = ((TicketScanCallback) host).activity;
                            reEntranceActivity.resultDialog = new QrResultDialog(reEntranceActivity, "RE_ENTRANCE", reEntranceData);
                            TicketScanActivity.showResultDialog(reEntranceActivity);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    default:
                        return;
                }
            // Kind 5: any successful result resets the service's retryCount to 0; the result
            // itself is not read.
            case 5:
                ((MusicService) host).retryCount = 0;
                return;
            case 6:
                // The token from this response is used at once for the my-info request, whose
                // reply goes to MultiTypeDelegate kind 4 with this observer.
                final String idToken = ((AuthTokenResponse) result).getToken();
                ((AuthApi) ((LoginWebViewClient) host).viewModel.repository.authApi).fetchMyInfo(idToken).enqueue(new MultiTypeDelegate(4, this));
                return;
            case 7:
                // Here target is the kind-8 observer created further down, whose target is the
                // LoginWebViewClient whose host is the dialog. The response is stored on the
                // dialog before b0 is called.
                OidcLoginDialog loginDialog = (OidcLoginDialog) ((LoginWebViewClient) ((ResponseObserver) host).target).host;
                loginDialog.authResponse = (ApiResponse) result;
                loginDialog.b0();
                return;
            case 8:
                OAuthTokens oAuthTokens = (OAuthTokens) result;
                LoginWebViewClient loginWebViewClient = (LoginWebViewClient) host;
                // The ID token is split on dots, and the second part is Base64-decoded and parsed
                // as JSON.
                String jwt = oAuthTokens.getIdToken();
                JSONObject claims;
                // Reads the payload segment of the ID token
                try {
                    // Any failure, such as a token with fewer than two parts, bad Base64 or
                    // non-JSON content, prints the stack trace and ends the branch, so no member
                    // check is made.
                    String[] parts = jwt.split("\\.");
                    byte[] payloadBytes = Base64.decode(parts[1], 8);
                    claims = new JSONObject(new String(payloadBytes, "UTF-8"));
                } catch (Exception decodeError) {
                    decodeError.printStackTrace();
                    return;
                }
                OidcLoginDialog oidcLoginDialog = (OidcLoginDialog) loginWebViewClient.host;
                try {
                    // The "sub" claim is stored as the dialog's accessToken and passed to
                    // checkMember together with the device fields from AppConstants and the value
                    // of AppHelper.networkType().
                    oidcLoginDialog.accessToken = claims.getString("sub");
                    AuthViewModel authViewModel = loginWebViewClient.viewModel;
                    String accessToken = oidcLoginDialog.accessToken;
                    AccountRepository accountRepository = authViewModel.repository;
                    accountRepository.getClass();
                    String deviceId = AppConstants.deviceId;
                    String osVersion = AppConstants.osVersion;
                    String deviceModel = AppConstants.deviceModel;
                    String appInfo = com.google.gson.internal.sql.AppHelper.networkType();
                    // The member check is subscribed on the IO scheduler and delivered on the main
                    // thread.
                    Single checkSingle = ((ZenderenApi) accountRepository.zenderenApi).checkMember("FANDING", "a", "1.3.9", deviceId, osVersion, deviceModel, appInfo, accessToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // Kind 7 with this observer as its target lets that branch follow the links
                    // back to the same dialog.
                    ResponseObserver memberObserver = new ResponseObserver(7, this);
                    checkSingle.subscribe(memberObserver);
                    oidcLoginDialog.profileObserver = memberObserver;
                    return;
                } catch (Exception requestError) {
                    requestError.printStackTrace();
                    return;
                }
            case 9:
                TokenDataResponse tokenDataResponse = (TokenDataResponse) result;
                try {
                    // The accessToken field inside the response data is sent as a Bearer header;
                    // for example, token abc becomes "Bearer abc". The reply goes to
                    // LogoutObserver kind 3.
                    JSONObject tokenData = new JSONObject(new Gson().toJson(tokenDataResponse.getData()));
                    ((UserApi) ((LoginWebViewClient) host).viewModel.repository.userApi).fetchMe("Bearer " + tokenData.getString("accessToken")).enqueue(new LogoutObserver(3, this));
                    return;
                } catch (JSONException e) {
                    // A missing accessToken field or unparsable data turns into a
                    // RuntimeException.
                    throw new RuntimeException(e);
                }
            case 10:
                ApiResponse createAlbumResponse = (ApiResponse) result;
                // The new album's number decides the next step. With a pending card number, that
                // card's tracks are added to the album. Without one, a local album entry is built
                // and the add-track screen opens.
                CardEntryFragment cardEntryFragment = (CardEntryFragment) host;
                try {
                    JSONObject albumData = new JSONObject(new Gson().toJson(createAlbumResponse.getData()));
                    int albumNo = albumData.getInt("no");
                    // ResultObserver receives the album number, kind 0 and this observer, and
                    // handles the track-add result.
                    if (!cardEntryFragment.cardNo.isEmpty()) {
                        cardEntryFragment.viewModel.addTracksToAlbum(albumNo, cardEntryFragment.cardNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(albumNo, 0, this));
                        return;
                    }
                    // The local entry is built from the server's no, default_image,
                    // background_color, name and memo fields, with an empty second argument and a
                    // final 0, and is flagged isNew.
                    MyAlbum myAlbum = new MyAlbum(albumData.getInt("no"), "", albumData.getString("default_image"), albumData.getString("background_color"), albumData.getString("name"), albumData.getString("memo"), 0);
                    myAlbum.isNew = true;
                    cardEntryFragment.viewModel.getClass();
                    // The entry is appended only when the shared album list already exists;
                    // otherwise it is not added to any list.
                    ArrayList albumList = (ArrayList) DownloadViewModel.getAlbumList().d();
                    if (albumList != null) {
                        albumList.add(myAlbum);
                        cardEntryFragment.viewModel.getClass();
                        DownloadViewModel.setAlbumList(albumList);
                    }
                    // The adapter and the new album are passed through static fields on
                    // MyAlbumAddTrackActivity before that activity starts. When the fragment has
                    // no adapter, neither field is changed.
                    MyAlbumAdapter adapter = cardEntryFragment.adapter;
                    if (adapter != null) {
                        MyAlbumAddTrackActivity.albumAdapter = adapter;
                        MyAlbumAddTrackActivity.album = myAlbum;
                    }
                    cardEntryFragment.b0();
                    // The album number also travels to the new activity as the "myAlbumNo" extra.
                    Intent intent = new Intent(cardEntryFragment.activity, (Class<?>) MyAlbumAddTrackActivity.class);
                    intent.putExtra("myAlbumNo", albumNo);
                    cardEntryFragment.Z(intent);
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 11:
                // As in kind 9, the token is sent with a "Bearer " prefix, here to the MeApi
                // fetchMe call, and the reply is handled by TypedHandler kind 5.
                AccessTokenResponse accessTokenResponse = (AccessTokenResponse) result;
                ((MeApi) ((OAuthWebViewClient) host).viewModel.repository.meApi).fetchMe("Bearer " + accessTokenResponse.getAccessToken()).enqueue(new TypedHandler(5, this));
                return;
            case 12:
                // Kind 12 follows the same steps as kind 0, but for a fragment: a null response is
                // ignored, an expired token shows the login-expired screen, and success starts a
                // download.
                ApiResponse cardFragmentResponse = (ApiResponse) result;
                if (cardFragmentResponse != null) {
                    if (AppUtils.isTokenExpired(cardFragmentResponse)) {
                        AppUtils.showLoginExpired(((CardViewFragment) host).activity);
                        return;
                    } else if (AppUtils.isSuccess(cardFragmentResponse)) {
                        CardViewFragment cardViewFragment = (CardViewFragment) host;
                        // Both the URL and the card number are read from the card at the
                        // ViewPager's current position.
                        final String cardUrl = ((CardItem) cardViewFragment.cards.get(cardViewFragment.binding.viewPager.getCurrentItem())).mediaUrl;
                        int cardNo = ((CardItem) cardViewFragment.cards.get(cardViewFragment.binding.viewPager.getCurrentItem())).no;
                        cardViewFragment.downloadedFile = null;
                        cardViewFragment.downloadPath = "";
                        cardViewFragment.downloadName = "";
                        // The download runs on the computation scheduler as in kind 0, using
                        // DownloadCallable kind 4. Its result goes to DownloadResultConsumer with
                        // the URL, card number and 2, and its errors go to DownloadErrorHandler.
                        final DownloadCallable cardCallable = new DownloadCallable(4, cardViewFragment, cardUrl);
                        Scheduler cardScheduler = Schedulers.computation();
                        Objects.requireNonNull(cardScheduler, "scheduler is null");
                        cardViewFragment.downloadDisposable = new ObservableSubscribeOn<>(new ObservableFromCallable<>(cardCallable), cardScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadResultConsumer(cardViewFragment, cardUrl, cardNo, 2), new DownloadErrorHandler(cardViewFragment));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 13:
                // Only a successful join continues; a failure leaves the join screen unchanged.
                ApiResponse joinResponse = (ApiResponse) result;
                JoinCallback joinCallback = (JoinCallback) host;
                if (AppUtils.isSuccess(joinResponse)) {
                    try {
                        // The "info" object nested in the response data supplies the "private"
                        // value passed on to the completion screen.
                        JSONObject info = new JSONObject(new Gson().toJson(joinResponse.getData())).getJSONObject("info");
                        JoinFragment01 joinFragment01 = joinCallback.fragment;
                        JoinForm joinForm = joinFragment01.joinForm;
                        AuthViewModel memberViewModel = joinFragment01.memberViewModel;
                        String pushToken = joinFragment01.joinForm.pushToken;
                        memberViewModel.getClass();
                        AppPreferences.getInstance().getClass();
                        // The form's push token is registered using the access token already saved
                        // in AppPreferences. This happens before joined is set and navigation
                        // starts.
                        String savedToken = AppPreferences.getAccessToken();
                        memberViewModel.repository.updatePushToken(savedToken, pushToken);
                        joinFragment01.joined = true;
                        // Navigation uses the static navigator on IntroActivity and passes the
                        // form's email and member number.
                        IntroActivity.navigator.navigate(new JoinCompleteDirections(joinForm.email, joinForm.memberNo, info.getString("private")));
                        return;
                    } catch (JSONException e) {
                        AppLogger.log(Objects.requireNonNull(e.getMessage()));
                        return;
                    }
                }
                return;
            case 14:
                // Success only flags the session's library as updated. A failure shows the server
                // message on the activity of the LibraryListFragment held by the MultiTypeDelegate
                // target.
                if (AppUtils.isSuccess((ApiResponse) result)) {
                    AppPreferences.getInstance().getClass();
                    AppPreferences.session.libraryUpdated = true;
                    return;
                } else {
                    com.google.gson.internal.sql.AppHelper.showToast(((LibraryListFragment) ((MultiTypeDelegate) host).target).activity, ((ApiResponse) result).getMessage());
                    return;
                }
            case 15:
                if (AppUtils.isSuccess((ApiResponse) result)) {
                    AppPreferences.getInstance().getClass();
                    // The target chain runs like this: kind 17's observer targets the fragment,
                    // kind 16's observer targets kind 17's, and this kind-15 observer targets kind
                    // 16's. Two target hops therefore reach the LibraryListFragment, which reloads
                    // its playlists with true.
                    AppPreferences.session.libraryUpdated = true;
                    ((LibraryListFragment) ((ResponseObserver) ((ResponseObserver) host).target).target).loadPlaylists(true);
                    return;
                } else {
                    com.google.gson.internal.sql.AppHelper.showToast(((LibraryListFragment) ((ResponseObserver) ((ResponseObserver) host).target).target).activity, ((ApiResponse) result).getMessage());
                    return;
                }
            case 16:
                // This is the second step of the playlist chain. After the tracks are added, the
                // current user is fetched again and the result is handled by kind 15.
                ApiResponse addPlaylistResponse = (ApiResponse) result;
                if (!AppUtils.isSuccess(addPlaylistResponse)) {
                    Toast.makeText(((LibraryListFragment) ((ResponseObserver) host).target).activity, addPlaylistResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                BaseFragment baseFragment = (LibraryListFragment) ((ResponseObserver) host).target;
                Single refreshSingle = baseFragment.memberViewModel.fetchCurrentUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ResponseObserver refreshObserver = new ResponseObserver(15, this);
                refreshSingle.subscribe(refreshObserver);
                baseFragment.observer = refreshObserver;
                return;
            case 17:
                ApiResponse createPlaylistResponse = (ApiResponse) result;
                try {
                    // This is the first step of the playlist chain. The "no" of the new playlist
                    // receives the fragment's itemIds joined with commas, so ids 4, 7 and 9 become
                    // "4,7,9", and kind 16 handles the result.
                    int playlistNo = new JSONObject(new Gson().toJson(createPlaylistResponse.getData())).getInt("no");
                    LibraryListFragment libraryListFragment = (LibraryListFragment) host;
                    libraryListFragment.downloadViewModel.addTracksToAlbum(playlistNo, TextUtils.join(",", libraryListFragment.itemIds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver(16, this));
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 18:
                ApiResponse memberUpdateResponse = (ApiResponse) result;
                // The host is a ViewActionListener whose holder is the MemberInfoFragment being
                // edited.
                MemberInfoFragment memberInfoFragment = (MemberInfoFragment) ((ViewActionListener) host).holder;
                if (AppUtils.isTokenExpired(memberUpdateResponse)) {
                    AppUtils.showLoginExpired(memberInfoFragment.activity);
                    return;
                }
                if (!AppUtils.isSuccess(memberUpdateResponse)) {
                    com.google.gson.internal.sql.AppHelper.showLongToast(memberInfoFragment.activity, memberUpdateResponse.getMessage());
                    return;
                }
                // On success, the edited email is saved as "lastlogin_email" in the shared
                // preferences before the confirmation dialog appears.
                AppPreferences appPreferences = AppPreferences.getInstance();
                String email = memberInfoFragment.memberInfo.email;
                appPreferences.getClass();
                PreferenceStore.getInstance().getClass();
                PreferenceStore.preferences.edit().putString("lastlogin_email", email).apply();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(memberInfoFragment.activity);
                String modifiedMessage = memberInfoFragment.s().getString(R.string.msg_modified);
                DialogParams params = alertDialogBuilder.params;
                params.message = modifiedMessage;
                // The OK button is handled by DialogActionListener kind 5. With cancelable set to
                // false, the dialog cannot be dismissed by cancelling it.
                alertDialogBuilder.setPositiveButton(memberInfoFragment.activity.getResources().getString(R.string.dialog_btn_ok), new DialogActionListener(5, this));
                params.cancelable = false;
                alertDialogBuilder.show();
                return;
            case 19:
                ApiResponse profileResponse = (ApiResponse) result;
                if (AppUtils.isTokenExpired(profileResponse)) {
                    AppUtils.showLoginExpired(((MyPageFragment) host).activity);
                    return;
                } else if (AppUtils.isSuccess(profileResponse)) {
                    try {
                        // The new "profile_image" value is written to the current user and to
                        // AppPreferences. If parsing fails, the error is logged and nothing
                        // changes.
                        String profileImage = new JSONObject(new Gson().toJson(profileResponse.getData())).getString("profile_image");
                        MyPageFragment myPageFragment = (MyPageFragment) host;
                        myPageFragment.currentUser.profileImage = profileImage;
                        AppPreferences.getInstance().getClass();
                        AppPreferences.setProfileImage(profileImage);
                        // The image view is updated only while binding is non-null; the stored
                        // values are updated either way.
                        if (myPageFragment.binding != null) {
                            com.bumptech.glide.b_2.b(myPageFragment.p()).e(myPageFragment).p(profileImage).F(myPageFragment.binding.profileImageView);
                        }
                        // The hosting activity refreshes its layout state only when it is a
                        // MainActivity.
                        Activity activity = myPageFragment.activity;
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).updateLayoutState();
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        Log.d("TAG_ZENDEREN", "Error : " + e.getMessage());
                        AppLogger.log(Objects.requireNonNull(e.getMessage()));
                        return;
                    }
                } else {
                    return;
                }
            case 20:
                ApiResponse registerResponse = (ApiResponse) result;
                if (AppUtils.isTokenExpired(registerResponse)) {
                    AppUtils.showLoginExpired(((RegisterFragment) host).activity);
                    return;
                } else if (AppUtils.isSuccess(registerResponse)) {
                    RegisterFragment registerFragment = (RegisterFragment) host;
                    // Success marks the card as registered and replaces the register button with a
                    // progress bar. The bar fades in over 500 ms and fills from 0 to 100 over 1500
                    // ms, and AnimatorEndListener kind 0 reacts when the fill ends.
                    registerFragment.voiceCard.registered = true;
                    registerFragment.binding.registerButton.setVisibility(View.INVISIBLE);
                    registerFragment.binding.progressBar.setVisibility(View.VISIBLE);
                    registerFragment.binding.progressBar.setAlpha(1.0f);
                    AppUtils.animateVisibility(registerFragment.binding.progressBar, 500, true);
                    ObjectAnimator progressAnimator = ObjectAnimator.ofInt(registerFragment.binding.progressBar, "progress", 0, 100);
                    progressAnimator.setDuration(1500L);
                    progressAnimator.start();
                    progressAnimator.addListener(new AnimatorEndListener(0, this));
                    CardDao cardDao = registerFragment.appController.database.cardDao();
                    int registeredCardNo = registerFragment.voiceCard.no;
                    AppPreferences.getInstance().getClass();
                    String memberId = AppPreferences.getMemberId();
                    // The registration is also recorded locally, as the card number plus the
                    // stored member id, through CardDaoTask kind 8.
                    CardRegistration cardRegistration = new CardRegistration(registeredCardNo, memberId);
                    cardDao.getClass();
                    CardDaoTask cardDaoTask = new CardDaoTask(8, cardDao, cardRegistration);
                    DatabaseTasks.run((AppDatabase_Impl) cardDao.database, false, true, cardDaoTask);
                    // The fragment currently shown in the nav host is refreshed: a card list is
                    // cleared and reloaded, an artist list is reloaded, or a book list loads its
                    // next page. If no nav host fragment is found, nothing is refreshed.
                    NavHostFragment navHostFragment = (NavHostFragment) registerFragment.r().D(R.id.nav_host_fragment);
                    if (navHostFragment != null) {
                        Fragment currentFragment = navHostFragment.o().z;
                        if (currentFragment instanceof VoiceCardMainFragment) {
                            VoiceCardMainFragment voiceCardMainFragment = (VoiceCardMainFragment) currentFragment;
                            voiceCardMainFragment.cards.clear();
                            voiceCardMainFragment.binding.cardContainer.removeAllViews();
                            voiceCardMainFragment.viewModel.getMyCards().e(voiceCardMainFragment.t(), new CardListObserver(voiceCardMainFragment, 1));
                        }
                        if (currentFragment instanceof VoiceMyArtistListFragment) {
                            VoiceMyArtistListFragment voiceMyArtistListFragment = (VoiceMyArtistListFragment) currentFragment;
                            voiceMyArtistListFragment.viewModel.getMyArtists(voiceMyArtistListFragment.activity).e(voiceMyArtistListFragment.t(), new FragmentObserver(28, voiceMyArtistListFragment));
                        }
                        if (currentFragment instanceof VoiceBookFragment) {
                            VoiceBookFragment voiceBookFragment = (VoiceBookFragment) currentFragment;
                            // The page number is advanced before loadBooks, which receives the
                            // current query, filter flag and category number.
                            voiceBookFragment.page++;
                            int categoryNo = voiceBookFragment.categoryNo;
                            boolean filtered = voiceBookFragment.filtered;
                            voiceBookFragment.loadBooks(voiceBookFragment.query, filtered, categoryNo);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    com.google.gson.internal.sql.AppHelper.showToast(((RegisterFragment) host).activity, registerResponse.getMessage());
                    return;
                }
            case 21:
                ApiResponse authCodeResponse = (ApiResponse) result;
                if (AppUtils.isTokenExpired(authCodeResponse)) {
                    AppUtils.showLoginExpired(((PlayerVideoFragment) host).activity);
                    return;
                } else if (AppUtils.isSuccess(authCodeResponse)) {
                    // If parsing fails, authCode stays null and expirationTime stays 0, and the
                    // dialog is still shown with those values.
                    String authCode = null;
                    try {
                        JSONObject authData = new JSONObject(new Gson().toJson(authCodeResponse.getData()));
                        authCode = authData.getString("authCode");
                        expirationTime = authData.getInt("expiration_time");
                    } catch (JSONException e) {
                        AppLogger.log(Objects.requireNonNull(e.getMessage()));
                    }
                    WatchOnPcDialog.show(((PlayerVideoFragment) host).n(), authCode, expirationTime);
                    return;
                } else {
                    return;
                }
            case 22:
                ApiResponse resetResponse = (ApiResponse) result;
                // Success shows the local completion string and failure shows the server message,
                // both as a long toast.
                String resetMessage = AppUtils.isSuccess(resetResponse) ? ((ResetPasswordFragment02) host).s().getString(R.string.msg_reset_password_complete) : resetResponse.getMessage();
                com.google.gson.internal.sql.AppHelper.showLongToast(((ResetPasswordFragment02) host).activity, resetMessage);
                return;
            case 23:
                // Kinds 23 and 24 behave the same way: they store the count on the listener's
                // fragment and refresh its display.
                Integer itemCount = (Integer) result;
                CountListener countListener = (CountListener) host;
                countListener.fragment.itemCount = itemCount;
                countListener.fragment.updateItemCount();
                return;
            case 24:
                Integer updatedCount = (Integer) result;
                CountListener updatedListener = (CountListener) host;
                updatedListener.fragment.itemCount = updatedCount;
                updatedListener.fragment.updateItemCount();
                return;
            case 25:
                // The best items replace the previous contents in place, so the adapter keeps
                // working on the same list object.
                ArrayList bestItemList = (ArrayList) result;
                ShopMainFragment shopMainFragment = (ShopMainFragment) host;
                shopMainFragment.bestItems.clear();
                shopMainFragment.bestItems.addAll(bestItemList);
                shopMainFragment.bestItemAdapter.g();
                // newLoaded marks this section as loaded before the view state is recalculated,
                // the same step as in the error branch.
                shopMainFragment.newLoaded = true;
                shopMainFragment.updateViewState();
                return;
            // Kind 26: clearing the repository's CompositeDisposable disposes every subscription
            // it holds; today's date is then saved as "recent_logindate".
            case 26:
                ((CompositeDisposable) ((AccountRepository) host).disposables).clear();
                // Locale.ROOT keeps the output independent of the device locale, giving a
                // four-digit year, two-digit month and two-digit day joined by hyphens.
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
                DeviceInfo.prepare();
                DeviceInfo.putString(PreferenceStore.preferences, "recent_logindate", today);
                return;
            default:
                // Unlisted kinds expect an Activity target. They show the login-expired screen on
                // an expired token and a generic completion toast on success; other failures show
                // nothing.
                ApiResponse defaultResponse = (ApiResponse) result;
                Activity hostActivity = (Activity) host;
                if (AppUtils.isTokenExpired(defaultResponse)) {
                    AppUtils.showLoginExpired(hostActivity);
                } else if (AppUtils.isSuccess(defaultResponse)) {
                    com.google.gson.internal.sql.AppHelper.showToast(hostActivity, hostActivity.getResources().getString(R.string.request_done));
                }
                return;
        }
    }
}
