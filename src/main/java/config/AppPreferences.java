/*
 * Keeps the login session and settings in static fields and in SharedPreferences. load() binds
 * shared to PreferenceStore's preferences and reads back the stored member JSON, the funding JSON
 * and the member number. The save and clear methods change memory and storage together. Every
 * accessor reads shared, so load() must run first; getInstance does this on its first call. member
 * and currentUser always point at the same object, and the many token getters all return the one
 * stored access token.
 */
package config;

import android.app.Dialog;
import android.content.SharedPreferences;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.preferences.PreferenceStore;
import com.google.gson.Gson;
import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.PendingAlbumUpdate;
import java.util.ArrayList;

/** The logged-in member and the app's settings, kept in PreferenceStore's SharedPreferences. */
public final class AppPreferences {
    private static AppPreferences instance;
    public static SharedPreferences shared;
    public static final AppPreferences session = new AppPreferences();
    public static boolean libraryUpdated;

    public static AlbumModel member;
    public static AlbumModel currentUser;
    public static AlbumModel fandingInfo;
    public static int memberType;
    public static int userId;
    public static boolean isPremium;

    /** The main player leads (PlayerEventListener kind 0): the instrumental one follows its play state. */
    public static boolean mainPlayerActive = true;
    public static boolean syncEnabled;
    public static boolean playerSettingEnabled;
    public static boolean instrumentalMode;
    public static boolean offlineMode;
    public static boolean deviceChanged;
    public static boolean firstAlbumPopup = true;
    public static boolean newVersion;
    public static int albumListTab;
    public static String storeUrl = "market://details?id=io.zenderen.zenderen";
    public static String librarySortType = "regist";
    public static String albumKey = "regist_desc";
    public static String sortField = "created_date";
    public static ArrayList<PendingAlbumUpdate> albumUpdates = new ArrayList<>();
    /**
     * Declared as LiveData but holding a MutableLiveData, so writers must cast it to post
     * positions.
     */
    public static final LiveData playerPositionLiveData = new MutableLiveData();
    public static Dialog networkButtonDialog;

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
            load();
        }
        return instance;
    }

    public static AppPreferences instance() {
        return getInstance();
    }

    /** Reads the stored login and member back into memory. */
    public static void load() {
        shared = PreferenceStore.preferences;
        String json = shared.getString("member", null);
        // A missing "member" key leaves both fields null; otherwise both names get the same
        // deserialized object.
        member = currentUser = json == null ? null : new Gson().fromJson(json, AlbumModel.class);
        String funding = shared.getString("fanding_info", null);
        fandingInfo = funding == null ? null : new Gson().fromJson(funding, AlbumModel.class);
        // Falls back to 0 when no member number was ever saved.
        userId = getMemberNo();
    }

    /** What a login stores: the email, the member number and the token ("private"). */
    public static void saveLogin(String email, int memberNo, String token) {
        userId = memberNo;
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getToken sees the new token immediately.
        shared.edit().putString("lastlogin_email", email).putString("user_email", email)
                .putInt("member_no", memberNo).putString("access_token", token).apply();
    }

    public static void clearLogin() {
        // The two e-mail keys and the funding info are kept, so the last login e-mail is still
        // available after logout.
        shared.edit().remove("access_token").remove("member").remove("member_no").apply();
        member = currentUser = null;
        userId = 0;
    }

    public static boolean isLoggedIn() {
        // A missing token reads as "" and counts as logged out.
        return !getToken().isEmpty();
    }

    public static boolean hasMember() {
        return member != null;
    }

    public static void saveMember(AlbumModel model) {
        member = currentUser = model;
        shared.edit().putString("member", new Gson().toJson(model)).apply();
    }

    public static void clearMember() {
        member = currentUser = null;
        shared.edit().remove("member").apply();
    }

    public static void setFandingInfo(AlbumModel model) {
        fandingInfo = model;
        shared.edit().putString("fanding_info", new Gson().toJson(model)).apply();
    }

    public static void setProfileImage(String url) {
        if (member != null) {
            member.profileImage = url;
            // Edits the shared member object in place, then re-serializes it; when no member is
            // loaded nothing is changed or stored.
            saveMember(member);
        }
    }

    /**
     * getAccessToken, getAuthToken, getSessionToken, getLastMemberType, getMemberId and
     * getPrivateMode all return this same value.
     */
    public static String getToken() {
        return shared.getString("access_token", "");
    }

    public static String getAccessToken() {
        return getToken();
    }

    public static String getAuthToken() {
        return getToken();
    }

    public static String getSessionToken() {
        return getToken();
    }

    /** The token the member-info request sends. */
    public static String getLastMemberType() {
        return getToken();
    }

    public static int getMemberNo() {
        return shared.getInt("member_no", 0);
    }

    public static int getUserNo() {
        return getMemberNo();
    }

    /** What the album and member-album requests send as "private": the login token. */
    public static String getMemberId() {
        return getToken();
    }

    public static String getUserKey() {
        // Unlike getMemberId, which returns the token, this reads the loaded member's memberId,
        // and gives "" when no member is loaded.
        return member == null ? "" : member.memberId;
    }

    public static String getUserEmail() {
        return shared.getString("user_email", "");
    }

    /** The value of the requests' "private" field: the login token. */
    public static String getPrivateMode() {
        return getToken();
    }

    public static String getPlaylistSortMethod() {
        // Defaults to "All" when unset; getSavedCategory reads the same key.
        return shared.getString("PLAYLIST_SORT_METHOD", "All");
    }

    public static String getSavedCategory() {
        return getPlaylistSortMethod();
    }

    public static void saveOption(String speed) {
        shared.edit().putString("PLAY_SPEED", speed).apply();
    }

    public static boolean isAutoPlayEnabled() {
        // Stays true until a false is stored under this key.
        return shared.getBoolean("IS_AUTO_PLAY", true);
    }

    /** Drops the in-memory state that a member or device change makes stale. */
    public static void refreshState() {
        // Only these two flags are reset; member, token and the other settings stay as they are.
        libraryUpdated = false;
        deviceChanged = false;
    }
}
