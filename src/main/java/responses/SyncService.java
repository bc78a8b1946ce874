package responses;

import api.ApiResponse;
import retrofit2.Call;
import retrofit2.http.GET;

public interface SyncService {
  @GET("customer/popup/list") Call<ApiResponse> getSyncQueue();
}
