/*
 * A single GET that sends the ID token as a query parameter and parses the reply into AuthAccount.
 */
package api;

import responses.AuthAccount;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The sign-in server's account lookup by ID token. */
public interface AuthApi {
  @GET("oauth/me") Call<AuthAccount> fetchMyInfo(@Query("id_token") String idToken);
}
