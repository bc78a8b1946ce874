/*
 * Gson maps the JSON key access_token onto accessToken, and the getter returns it unchanged.
 */
package api;

import com.google.gson.annotations.SerializedName;

public final class AccessTokenResponse {
    @SerializedName("access_token") public String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
