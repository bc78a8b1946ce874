/*
 * Three shop GETs, each wrapped in a Single that sends nothing until subscribed. member_no, not a
 * token, identifies the member.
 */
package api;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProductApi {
  @GET("shop/product/main") Single<ApiResponse> getMainProducts(@Query("type") int type,
      @Query("member_no") int memberNo, @Query("count") int count);

  @GET("shop/product/list") Single<ApiResponse> getProducts(@Query("member_no") int memberNo,
      @Query("sort") String sort, @Query("order_by") String orderBy, @Query("pos_start") int posStart,
      @Query("count") int count);

  /**
   * Only parent_no is sent, with no member or paging fields.
   */
  @GET("shop/category") Single<ApiResponse> getCategories(@Query("parent_no") int parentNo);
}
