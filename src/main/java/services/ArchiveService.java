/*
 * Declares the Retrofit endpoints for archive uploads and tag edits. Each returns a Single that
 * emits the parsed ApiResponse once. updateArchiveTags is form-encoded and sends the token as one
 * of its fields.
 */
package services;

import api.ApiResponse;
import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import scheduling.ArchiveUploadBody;

public interface ArchiveService {
  /** The body is the multipart form of the files and fields ArchiveUploadActivity collected. */
  @POST("archive/upload") Single<ApiResponse> uploadArchive(@Body ArchiveUploadBody body);
  /** tags is the comma list of the archive's tag names. */
  @FormUrlEncoded @POST("archive/tags") Single<ApiResponse> updateArchiveTags(@Field("token") String token,
      @Field("image_url") String imageUrl, @Field("tags") String tags);
}
