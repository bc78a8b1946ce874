/*
 * Retrofit interface with one call, a GET to customer/popup/list relative to the client's base
 * URL.
 */
package responses;

import api.ApiResponse;
import retrofit2.Call;
import retrofit2.http.GET;

public interface PopupService {
  @GET("customer/popup/list") Call<ApiResponse> getPopupList();
}
