/*
 * Creates the main API client once in the constructor and stores it under three names. Each
 * request method makes a fresh MutableLiveData, starts the call and returns the LiveData at once,
 * so the answer arrives later. Enqueued calls go through AccountCallback or a DataCallback
 * subclass whose convert shapes the body. login and updatePushToken use RxJava on the io
 * scheduler, with LoginPoster and Poster taking success and error. getContent is the one
 * synchronous method, reading the local database directly.
 */
package repository;

import android.app.Activity;
import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;

import api.ApiResponse;
import api.MainApi;
import config.AppConstants;
import config.AppPreferences;
import app.preferences.PreferenceStore;
import device.DeviceInfo;
import handlers.DaoHolder;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.models.TrackItem;
import network.AccountCallback;
import network.ApiClient;
import network.DataCallback;
import utils.AppUtils;

/**
 * The member's account: the app server's API (under each name the screens read it by), the
 * sign-in servers' clients the AuthViewModel sets, and the account requests.
 */
public final class AccountRepository {
    public Object api;
    public Object apiService;
    public Object zenderenApi;
    public Object authApi;
    public Object userApi;
    public Object meApi;
    public Object membershipApi;
    public Object oauthApi;
    public Object disposables;
    public SimpleDateFormat dateFormat;

    public AccountRepository() {
        // One client object fills all three fields, so they start as the same instance; the other
        // API fields start null.
        api = apiService = zenderenApi = ApiClient.getInstance().create(MainApi.class);
    }

    /**
     * Logs in with the token (a web login's "<member no>|<token>" or a session's "private") and
     * stores the login as the email login does; the answer (null on failure) reaches the LiveData.
     */
    public MutableLiveData login(Activity activity, String loginId, String accountName, boolean showErrors) {
        // A new LiveData per call, so each caller observes only its own login.
        MutableLiveData liveData = new MutableLiveData();
        ((MainApi) api).loginWithToken(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                AppConstants.carrier, AppConstants.mcc, "", accountName, DeviceInfo.getDeviceId(), AppConstants.pushToken)
                .subscribeOn(Schedulers.io()).subscribe(new LoginPoster(liveData), new Poster(liveData));
        // Returned before the request finishes. Errors go to the second consumer, Poster, which
        // posts null because the value is a Throwable; a refused login gets null from LoginPoster.
        return liveData;
    }

    /** The member of the session token, as an AlbumModel. */
    public MutableLiveData checkSession(Activity activity, String sessionToken, String deviceInfo, boolean showErrors) {
        // The request takes only the session token, the same call getMemberInfo makes, and
        // AccountCallback shapes the answer.
        MutableLiveData liveData = new MutableLiveData();
        ((MainApi) api).getMemberInfo(sessionToken).enqueue(new AccountCallback(activity, liveData));
        return liveData;
    }

    /** The callers pass the session token first, then the device or member id. */
    public MutableLiveData getMemberInfo(Activity activity, String token, String memberId, boolean showErrors) {
        // The same in effect as checkSession: the token goes in and AccountCallback's result comes
        // out.
        MutableLiveData liveData = new MutableLiveData();
        ((MainApi) api).getMemberInfo(token).enqueue(new AccountCallback(activity, liveData));
        return liveData;
    }

    /** The agencies whose accounts the member has linked, by name: "FANDING" while a membership shows in the member info. */
    public MutableLiveData getAgencyList(Activity activity, String userCode, String token) {
        // Reuses the member-info request; AgencyListCallback turns its body into the name list.
        MutableLiveData liveData = new MutableLiveData();
        ((MainApi) api).getMemberInfo(token).enqueue(new AgencyListCallback(activity, liveData));
        return liveData;
    }

    /** The member's latest tracks, as TrackItem rows. */
    public MutableLiveData loadTracks(Activity activity) {
        // The access token comes from stored preferences, not from a parameter, and the second
        // argument is null.
        MutableLiveData liveData = new MutableLiveData();
        ((MainApi) api).getLatestCards(AppPreferences.getAccessToken(), null).enqueue(new TrackListCallback(activity, liveData));
        return liveData;
    }

    /** Sends the new push token for the session; the answer is not awaited. */
    public void updatePushToken(String token, String pushToken) {
        ((MainApi) api).updateLoginPushToken("FANDING", "a", "1.3.9", AppConstants.deviceModel, AppConstants.osVersion,
                AppConstants.deviceId, AppConstants.language, token, pushToken)
                .subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    /** The stored content of that id: one entry (its JSON) or none. */
    public LinkedList<String> getContent(int contentId) {
        // The database exists from the application's start, so no context is needed here.
        AppDatabase_Impl db = (AppDatabase_Impl) AppDatabase.getInstance(null);
        // run hands back whatever the lambda returns and it is cast here, so the lambda must
        // return a LinkedList.
        return (LinkedList<String>) db.run(true, false, d -> {
            LinkedList<String> rows = new LinkedList<>();
            // The id is bound as a ? argument, and try-with-resources closes the cursor even if
            // reading throws.
            try (Cursor c = d.rawQuery("SELECT data FROM content WHERE id = ?", new String[]{String.valueOf(contentId)})) {
                while (c.moveToNext())
                    rows.add(c.getString(0));
            }
            // Empty when no row has that id.
            return rows;
        });
    }

    /**
     * Turns the body into TrackItem rows through DaoHolder.list; the rest of the callback flow is
     * DataCallback's.
     */
    static final class TrackListCallback extends DataCallback {
        TrackListCallback(Activity activity, MutableLiveData liveData) {
            super(activity, liveData);
        }

        @Override
        protected Object convert(ApiResponse body) {
            return DaoHolder.list(body, TrackItem.class);
        }
    }

    /**
     * Builds a fresh list for each answer, and "FANDING" is the only name that can appear.
     */
    static final class AgencyListCallback extends DataCallback {
        AgencyListCallback(Activity activity, MutableLiveData liveData) {
            super(activity, liveData);
        }

        @Override
        protected Object convert(ApiResponse body) {
            ArrayList<String> names = new ArrayList<>();
            Object fanding = field(body, "fanding_info");
            // Both null and an empty string count as no membership; any other value, such as a
            // map, adds the name.
            if (fanding != null && !"".equals(fanding)) names.add("FANDING");
            return names;
        }
    }

    /** Stores a successful login's member (email, "no", "private" of its "info") and posts the answer; null for a refusal. */
    static final class LoginPoster implements Consumer<Object> {
        final MutableLiveData liveData;

        LoginPoster(MutableLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public void accept(Object value) {
            ApiResponse response = (ApiResponse) value;
            // info is read only after isSuccess, so a failed answer never reaches getData; a
            // success whose data lacks "info" also gives null.
            Map<?, ?> info = AppUtils.isSuccess(response) ? (Map<?, ?>) ((Map<?, ?>) response.getData()).get("info") : null;
            if (info != null) {
                AppPreferences.getInstance();
                // "no" must be a number and "email" and "private" must be strings, or the casts
                // throw inside accept.
                AppPreferences.saveLogin((String) info.get("email"), ((Number) info.get("no")).intValue(), (String) info.get("private"));
                PreferenceStore.getInstance();
                // apply writes asynchronously, so the flag is in memory at once but reaches disk
                // later.
                PreferenceStore.preferences.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
            }
            // Posts the whole response only when info was found, so observers treat null as
            // failure.
            liveData.i(info == null ? null : response);
        }
    }

    /** Posts a Single's answer, or null for its error, to a LiveData on the main thread. */
    static final class Poster implements Consumer<Object> {
        final MutableLiveData liveData;

        Poster(MutableLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public void accept(Object value) {
            // Used as the error consumer, it receives the Throwable and posts null; any other
            // value passes through unchanged.
            liveData.i(value instanceof Throwable ? null : value);
        }
    }
}
