/*
 * Keeps one shared session object whose userInfo and memberNo are reloaded from AppPreferences on
 * every getInstance call, so all callers see the latest stored login; deviceId and items are not
 * reset there and carry over between calls.
 */
package common;

import android.content.Context;
import config.AppPreferences;
import io.zenderen.zenderen.models.AlbumModel;
import java.util.ArrayList;

/** The logged-in member's session; getInstance() reads the stored login anew. */
public final class UserSession {
    private static final UserSession instance = new UserSession();
    public UserInfo userInfo;
    public int memberNo;
    public String deviceId;
    /** Ids of the member's owned contents. */
    public final ArrayList<Integer> items = new ArrayList<>();

    public static UserSession getInstance() {
        AppPreferences.getInstance();
        AlbumModel member = AppPreferences.currentUser;
        // No stored member leaves userInfo null; otherwise early access follows the member's
        // released flag.
        instance.userInfo = member == null ? null : new UserInfo(member.released);
        instance.memberNo = AppPreferences.getMemberNo();
        return instance;
    }

    /** The session while a member is logged in, else null. */
    public static UserSession getCurrent() {
        // Logged out gives null, so callers must check before use.
        return AppPreferences.getInstance().isLoggedIn() ? getInstance() : null;
    }

    public static UserSession from(Context context) {
        return getInstance();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getToken() {
        return AppPreferences.getToken();
    }

    public int getUserId() {
        return memberNo;
    }

    public String getUserCode() {
        return String.valueOf(memberNo);
    }

    public static final class UserInfo {
        /** May open albums before their release date. */
        public final boolean earlyAccess;

        public UserInfo(boolean earlyAccess) {
            this.earlyAccess = earlyAccess;
        }
    }
}
