/*
 * Holds one token string from a parsed reply; getToken returns it unchanged.
 */
package api;

public final class AuthTokenResponse {
    public String token;

    public String getToken() {
        return token;
    }
}
