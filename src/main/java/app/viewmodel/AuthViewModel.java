/*
 * Puts account, membership and login requests behind one view model. The constructor fills an
 * AccountRepository with a date format, a disposable container, the shared ApiClient's MainApi and
 * five more services. Each service comes from its own ServiceBuilder with its own base URL, HTTP
 * client, JSON converter and call adapter. Most methods collect device fields from AppConstants
 * and the access token from DeviceInfo, then pass them positionally to one interface method on
 * repository.api, cast to whichever interface declares it. Results come back as an unsubscribed
 * Single, an unexecuted Call, or a MutableLiveData returned at once and filled later by a
 * callback.
 */
package app.viewmodel;

import device.DeviceInfo;

import shared.ClientSettings;
import shared.ServiceHttpClient;

import handlers.DaoHolder;
import handlers.ListResponseObserver;

import adapter.CallAdapterFactory;

import api.ApiResponse;
import api.AuthApi;
import api.MainApi;
import api.MeApi;
import api.MembershipApi;
import api.OAuthApi;
import api.UserApi;
import api.ZenderenApi;

import config.AppConstants;
import config.AppPreferences;
import app.preferences.PreferenceStore;

import converter.JsonConverterFactory;

import network.ApiClient;
import network.DataCallback;
import network.ResponseCallback;
import network.ServiceBuilder;

import repository.AccountRepository;
import account.LoginObserver;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.TermItem;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import retrofit2.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AuthViewModel extends ViewModel {
    /**
     * Built once in the constructor and shared by every method. The request methods use its api
     * field, while login and checkSession run through the repository itself.
     */
    public final AccountRepository repository;

    static {
        new MutableLiveData();
    }

    public AuthViewModel() {
        AccountRepository accountRepository = new AccountRepository();
        // Seconds-resolution pattern with Locale.ROOT, so the formatted digits don't depend on the
        // device locale.
        accountRepository.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        accountRepository.disposables = new CompositeDisposable();
        accountRepository.api = ApiClient.getInstance().create(MainApi.class);
        // The five service blocks below follow one order: base URL, a fresh ClientSettings and
        // HTTP client, the JSON converter, the call adapter, then build and create the interface
        // into its repository field.
        ServiceBuilder authBuilder = new ServiceBuilder(8);
        authBuilder.baseUrl("https://auth.smtown.com");
        ClientSettings authSettings = new ClientSettings();
        authBuilder.client = new ServiceHttpClient(authSettings);
        authBuilder.addConverterFactory(JsonConverterFactory.create());
        authBuilder.addCallAdapterFactory(new CallAdapterFactory(0));
        accountRepository.authApi = authBuilder.build().create(AuthApi.class);
        ServiceBuilder userBuilder = new ServiceBuilder(8);
        userBuilder.baseUrl("https://openapi.smtown.com/api/");
        ClientSettings userSettings = new ClientSettings();
        userBuilder.client = new ServiceHttpClient(userSettings);
        userBuilder.addConverterFactory(JsonConverterFactory.create());
        userBuilder.addCallAdapterFactory(new CallAdapterFactory(0));
        accountRepository.userApi = userBuilder.build().create(UserApi.class);
        ServiceBuilder meBuilder = new ServiceBuilder(8);
        meBuilder.baseUrl(AppConstants.apiBaseUrl);
        ClientSettings meSettings = new ClientSettings();
        meBuilder.client = new ServiceHttpClient(meSettings);
        meBuilder.addConverterFactory(JsonConverterFactory.create());
        meBuilder.addCallAdapterFactory(new CallAdapterFactory(0));
        accountRepository.meApi = meBuilder.build().create(MeApi.class);
        ServiceBuilder membershipBuilder = new ServiceBuilder(8);
        membershipBuilder.baseUrl("https://fanding.kr/rest/");
        ClientSettings membershipSettings = new ClientSettings();
        membershipBuilder.client = new ServiceHttpClient(membershipSettings);
        membershipBuilder.addConverterFactory(JsonConverterFactory.create());
        membershipBuilder.addCallAdapterFactory(new CallAdapterFactory(0));
        accountRepository.membershipApi = membershipBuilder.build().create(MembershipApi.class);
        ServiceBuilder oauthBuilder = new ServiceBuilder(8);
        oauthBuilder.baseUrl("https://external-api.cl-live.com/v1/oidc/");
        ClientSettings oauthSettings = new ClientSettings();
        oauthBuilder.client = new ServiceHttpClient(oauthSettings);
        oauthBuilder.addConverterFactory(JsonConverterFactory.create());
        oauthBuilder.addCallAdapterFactory(new CallAdapterFactory(0));
        accountRepository.oauthApi = oauthBuilder.build().create(OAuthApi.class);
        // Assigned last, so the final field only ever holds a fully wired repository.
        repository = accountRepository;
    }

    /**
     * planType must not be null, because a switch on a String throws NullPointerException for
     * null. A stored fandingInfo is written back whatever the plan type.
     */
    public static void updateMembershipPlan(String planType) {
        // Reads the AlbumModel kept in AppPreferences. Here and in loginWithEmail, getInstance is
        // called before each static access.
        AppPreferences.getInstance();
        AlbumModel albumModel = AppPreferences.fandingInfo;
        // A member without a membership has no fanding info to update.
        if (albumModel == null) return;
        switch (planType) {
            case "PLUS":
                albumModel.getClass();
                break;
            case "MINUS":
                albumModel.getClass();
                break;
        }

        AppPreferences.getInstance();
        AppPreferences.setFandingInfo(albumModel);
    }

    /**
     * Sends the shared header: three fixed strings, then model, OS version, device id and the
     * value of AppHelper.networkType(), followed by the request's own fields, here type and the
     * access token. The interface is positional, so the argument order must match its declaration.
     * The Single is returned unsubscribed; nothing here subscribes to it.
     */
    public final Single fetchFandingInfo(int type) {
        AccountRepository repository = this.repository;
        String deviceModel = AppConstants.deviceModel;
        String osVersion = AppConstants.osVersion;
        String deviceId = AppConstants.deviceId;
        String deviceLanguage = com.google.gson.internal.sql.AppHelper.networkType();
        String token = DeviceInfo.getAccessToken();
        return ((MainApi) repository.api).getFandingInfo("FANDING", "a", "1.3.9", deviceModel, osVersion, deviceId, deviceLanguage, type, token);
    }

    /**
     * The LiveData is returned before the request finishes. ResponseCallback fills it when the
     * enqueued call completes, so the caller must observe it to see the result.
     */
    public final MutableLiveData fetchFandingList(Activity activity, int period) {
        AccountRepository repository = this.repository;
        MutableLiveData liveData = new MutableLiveData();
        String token = DeviceInfo.getAccessToken();
        ((MainApi) repository.api).getFandingList(token, period).enqueue(new ResponseCallback(4, activity, liveData));
        return liveData;
    }

    public final MutableLiveData fetchFanding() {
        AccountRepository repository = this.repository;
        MutableLiveData liveData = new MutableLiveData();
        // A new list on each call, handed to the observer together with the LiveData, so separate
        // calls don't share results.
        ArrayList list = new ArrayList<>();
        ((MainApi) repository.api).getFanding().enqueue(new ListResponseObserver(list, liveData));
        return liveData;
    }

    /**
     * Same header as fetchFandingInfo, with the token before the order fields. The nine order
     * arguments follow in the order this method received them.
     */
    public final Single submitFandingOrder(String name, String email, int period, int planType, String phone, String nation, String grade, int albumId, int point) {
        AccountRepository repository = this.repository;
        String deviceModel = AppConstants.deviceModel;
        String osVersion = AppConstants.osVersion;
        String deviceId = AppConstants.deviceId;
        String deviceLanguage = com.google.gson.internal.sql.AppHelper.networkType();
        String token = DeviceInfo.getAccessToken();
        return ((MainApi) repository.api).postFandingOrder("FANDING", "a", "1.3.9", deviceModel, osVersion, deviceId, deviceLanguage, token, name, email, period, planType, phone, nation, grade, albumId, point);
    }

    /**
     * Unlike the other header requests, this sends no access token. The member id, member token
     * and return URL come from albumModel, which must not be null, and the client id comes from
     * AppConstants.
     */
    public final Single requestFandingToken(AlbumModel albumModel) {
        AccountRepository repository = this.repository;
        String deviceModel = AppConstants.deviceModel;
        String osVersion = AppConstants.osVersion;
        String deviceId = AppConstants.deviceId;
        String deviceLanguage = com.google.gson.internal.sql.AppHelper.networkType();
        String memberId = albumModel.memberId;
        String memberToken = albumModel.memberToken;
        String clientId = AppConstants.clientId;
        String returnUrl = albumModel.returnUrl;
        return ((MainApi) repository.api).requestFandingToken("FANDING", "a", "1.3.9", deviceModel, osVersion, deviceId, deviceLanguage, memberId, memberToken, clientId, returnUrl);
    }

    /**
     * Stores the login, the verified-email flag and the last login email in preferences before the
     * request is made, so these are written even if the login then fails. The result of
     * repository.login is given, through its method e, the activity as LifecycleOwner and a
     * LoginObserver holding the password and both callbacks.
     */
    public final void loginWithEmail(Activity activity, String loginId, String password, int verificationStatus, String accountName, Runnable onSuccess, Runnable cancel) {
        AccountRepository repository = this.repository;
        AppPreferences.getInstance();
        AppPreferences.saveLogin(loginId, verificationStatus, accountName);
        AppPreferences.getInstance();
        PreferenceStore.getInstance();
        // apply writes the flag asynchronously, without waiting for it to reach disk.
        PreferenceStore.preferences.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
        AppPreferences.getInstance();
        PreferenceStore.getInstance();
        DeviceInfo.putString(PreferenceStore.preferences, "lastlogin_email", loginId);
        // activity must also be a LifecycleOwner, or the cast fails.
        repository.login(activity, loginId, accountName, true).e((LifecycleOwner) activity, new LoginObserver(repository, cancel, password, accountName, onSuccess));
    }

    /** Email login with the form's email and password; the push token goes along. */
    public final Single login(AlbumModel request) {
        // The device id here comes from DeviceInfo.getDeviceId, not from the AppConstants.deviceId
        // used by the header requests. The push token is read from AppConstants.
        return ((ZenderenApi) this.repository.api).loginMember(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                AppConstants.carrier, AppConstants.mcc, "", request.email, request.password, DeviceInfo.getDeviceId(), AppConstants.pushToken);
    }

    /** Removes one of the member's devices by its number. */
    public final Call removeDevice(int deviceNo) {
        // Returns an unexecuted Retrofit Call; nothing is sent until the caller runs execute or
        // enqueue.
        return ((ZenderenApi) this.repository.api).deleteDeviceByNo(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                AppConstants.carrier, AppConstants.mcc, "", deviceNo, DeviceInfo.getAccessToken());
    }

    /** Links the partner account signed in on the web login: its user number and e-mail. */
    public final Single registerAlbumCode(int userNo, String email) {
        return ((ZenderenApi) this.repository.api).updateSmtownUser(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                AppConstants.carrier, AppConstants.mcc, "", DeviceInfo.getAccessToken(), userNo, email);
    }

    /**
     * Sends the type and code with the access token. The outcome arrives through the returned
     * Single.
     */
    public final Single registerCode(String type, String code) {
        return ((ZenderenApi) this.repository.api).updatePartnerCode(AppConstants.appType, AppConstants.platform, AppConstants.appVersion, AppConstants.language,
                AppConstants.carrier, AppConstants.mcc, "", DeviceInfo.getAccessToken(), type, code);
    }

    /**
     * Sends only the shared header and the access token.
     */
    public final Single fetchCurrentUser() {
        AccountRepository repository = this.repository;
        String deviceModel = AppConstants.deviceModel;
        String osVersion = AppConstants.osVersion;
        String deviceId = AppConstants.deviceId;
        String deviceLanguage = com.google.gson.internal.sql.AppHelper.networkType();
        String token = DeviceInfo.getAccessToken();
        return ((MainApi) repository.api).getCurrentUser("FANDING", "a", "1.3.9", deviceModel, osVersion, deviceId, deviceLanguage, token);
    }

    /**
     * Header first, then the token, member_code and nickname, in that order.
     */
    public final Single requestEmailLogin(String member_code, String nickname) {
        AccountRepository repository = this.repository;
        String deviceModel = AppConstants.deviceModel;
        String osVersion = AppConstants.osVersion;
        String deviceId = AppConstants.deviceId;
        String deviceLanguage = com.google.gson.internal.sql.AppHelper.networkType();
        String token = DeviceInfo.getAccessToken();
        return ((MainApi) repository.api).requestEmailLogin("FANDING", "a", "1.3.9", deviceModel, osVersion, deviceId, deviceLanguage, token, member_code, nickname);
    }

    /**
     * Same shape as requestEmailLogin, with displayName and email after the token.
     */
    public final Single requestPasswordLogin(String displayName, String email) {
        AccountRepository repository = this.repository;
        String deviceModel = AppConstants.deviceModel;
        String osVersion = AppConstants.osVersion;
        String deviceId = AppConstants.deviceId;
        String deviceLanguage = com.google.gson.internal.sql.AppHelper.networkType();
        String token = DeviceInfo.getAccessToken();
        return ((MainApi) repository.api).requestPasswordLogin("FANDING", "a", "1.3.9", deviceModel, osVersion, deviceId, deviceLanguage, token, displayName, email);
    }

    /**
     * memberCode is an int here, whereas requestEmailLogin takes the code as a String.
     */
    public final Single fetchLoginStatus(int memberCode, String nickname) {
        AccountRepository repository = this.repository;
        String deviceModel = AppConstants.deviceModel;
        String osVersion = AppConstants.osVersion;
        String deviceId = AppConstants.deviceId;
        String deviceLanguage = com.google.gson.internal.sql.AppHelper.networkType();
        String token = DeviceInfo.getAccessToken();
        return ((MainApi) repository.api).getLoginStatus("FANDING", "a", "1.3.9", deviceModel, osVersion, deviceId, deviceLanguage, token, memberCode, nickname);
    }

    /** The nations the join form offers, as TermItem rows (null on failure). */
    public final MutableLiveData getJoinResult() {
        // NationListCallback converts the response into the list after this method has already
        // returned the LiveData.
        MutableLiveData liveData = new MutableLiveData();
        ((ZenderenApi) repository.api).getNationalList().enqueue(new NationListCallback(liveData));
        return liveData;
    }

    /** The signed-in member, as an AlbumModel (null on failure). */
    public final MutableLiveData fetchMember(Activity activity, int kind) {
        // The repository's checkSession creates and returns the LiveData here, and a null activity
        // is passed through as it is.
        return repository.checkSession(activity, DeviceInfo.getAccessToken(), null, true);
    }

    /**
     * Delegates with no activity and kind 0.
     */
    public final MutableLiveData fetchMember() {
        return fetchMember(null, 0);
    }

    /** Whether a nickname or an email is still free to take. */
    public final Single checkDuplicate(String field, String value) {
        ZenderenApi api = (ZenderenApi) repository.api;
        // Any field other than "nickname", null included, checks the email. Calling equals on the
        // literal avoids a NullPointerException for a null field.
        return "nickname".equals(field) ? api.checkNickname(value) : api.checkJoinEmail(value);
    }

    /** A page of the member's library of saved items, as a LibraryPage; null on failure. */
    public final MutableLiveData loadLibrary(Activity activity, int page) {
        MutableLiveData liveData = new MutableLiveData();
        ((ZenderenApi) repository.api).getBookmarkList(DeviceInfo.getAccessToken(), page)
                .enqueue(new LibraryPageCallback(activity, liveData));
        return liveData;
    }

    /**
     * Turns a library response into a LibraryPage: items from the response list, the total from
     * total_count, and isMore from has_more.
     */
    static final class LibraryPageCallback extends DataCallback {
        LibraryPageCallback(Activity activity, MutableLiveData liveData) {
            super(activity, liveData);
        }

        @Override
        protected Object convert(ApiResponse body) {
            io.zenderen.zenderen.models.LibraryPage page = new io.zenderen.zenderen.models.LibraryPage();
            page.items = DaoHolder.list(body, io.zenderen.zenderen.models.LibraryItem.class);
            // getData must return a Map here; anything else fails the cast.
            java.util.Map data = (java.util.Map) body.getData();
            // A missing or non-number total_count falls back to the number of items on this page.
            // A Number of any type is truncated, so 42.0 becomes 42.
            page.total = data.get("total_count") instanceof Number ? ((Number) data.get("total_count")).intValue() : page.items.size();
            // Only a Boolean true sets isMore. A string "true", a missing key or null all give
            // false.
            page.isMore = Boolean.TRUE.equals(data.get("has_more"));
            return page;
        }
    }

    static final class NationListCallback extends DataCallback {
        NationListCallback(MutableLiveData liveData) {
            // This callback has no activity, so null goes to the DataCallback constructor.
            super(null, liveData);
        }

        @Override
        protected Object convert(ApiResponse body) {
            // Each element of the response list becomes a TermItem.
            return DaoHolder.list(body, TermItem.class);
        }
    }
}
