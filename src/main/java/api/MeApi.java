/*
 * Sends the token as the Authorization header and parses the reply into AlbumNoModel.
 */
package api;

import io.zenderen.zenderen.models.AlbumNoModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface MeApi {
  @GET("member/me") Call<AlbumNoModel> fetchMe(@Header("Authorization") String authorization);
}
