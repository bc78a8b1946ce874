// Stand-in for Firebase Messaging: the token task completes with a fixed local token and hands it to its listener.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

public final class FirebaseMessaging {
    public static final String LOCAL_TOKEN = "local-push-token";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public interface TokenListener {
        void onToken(String token);
    }

    /** getInstance */
    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    /** getToken */
    public TokenTask e() {
        return new TokenTask();
    }

    public static final class TokenTask {
        /** addOnCompleteListener: called on the main thread, as Play services tasks are. */
        public TokenTask d(TokenListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onToken(LOCAL_TOKEN));
            return this;
        }
    }
}
