/*
 * Gson fills idToken from the id_token key, and getIdToken returns it.
 */
package api;

import com.google.gson.annotations.SerializedName;

public final class OAuthTokens {
    @SerializedName("id_token") public String idToken;

    public String getIdToken() {
        return idToken;
    }
}
