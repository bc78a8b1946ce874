/*
 * A GET to user/me with the token in the Authorization header, parsed as ApiResponse.
 */
package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface UserApi {
  @GET("user/me") Call<ApiResponse> fetchMe(@Header("Authorization") String authorization);
}
