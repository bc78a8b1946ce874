package services;

import api.ApiResponse;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import scheduling.UploadScheduler;

public interface ArchiveService {
  /** The body is the multipart form of the files and fields ArchiveUploadActivity collected. */
  @POST("archive/upload") Single<ApiResponse> uploadArchive(@Body UploadScheduler body);
}
