/*
 * Exposes the logged-in member to the player and item screens through one shared instance. Each
 * getInstance call rebuilds the static currentUser from the member stored in AppPreferences.
 * current() builds a Session whose Profile checks the login state when value() is called.
 */
package account;

import config.AppPreferences;
import io.zenderen.zenderen.models.AlbumModel;

/** The logged-in member as the player and item screens ask for it. */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();
    /** The stored member, null when none; getInstance() reads it anew. */
    public static User currentUser;

    public static SessionManager getInstance() {
        // This makes sure the preference store is loaded before currentUser is read from it.
        AppPreferences.getInstance();
        AlbumModel member = AppPreferences.currentUser;
        // The member's released flag becomes hasEarlyAccess, and no stored member gives a null
        // currentUser.
        currentUser = member == null ? null : new User(member.released);
        return instance;
    }

    public static SessionManager instance() {
        return getInstance();
    }

    public Session current() {
        return new Session();
    }

    public static final class User {
        /** May open items before their release date. */
        public final boolean hasEarlyAccess;

        public User(boolean hasEarlyAccess) {
            this.hasEarlyAccess = hasEarlyAccess;
        }
    }

    public static final class Session {
        public final Profile profile = new Profile();
    }

    /** value() is the logged-in account, or null when logged out. */
    public static final class Profile {
        public Profile value() {
            // Returning this rather than a copy lets callers chain value().account, and null means
            // logged out.
            return AppPreferences.getInstance().isLoggedIn() ? this : null;
        }

        public final Account account = new Account();
    }

    public static final class Account {
        /**
         * The member number is read once, when the Session is built, so a Session that is kept
         * keeps the number from that moment.
         */
        public final int id = AppPreferences.getInstance().getMemberNo();
    }
}
