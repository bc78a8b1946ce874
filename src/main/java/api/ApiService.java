/*
 * Declares Retrofit calls on the app server. Retrofit builds the implementation, turning each
 * @Query into a URL parameter and each @Field into a form-encoded body field. Eleven methods all
 * hit archive/list and differ only in which filters they send (is_pick, artist_no, tag, is_like or
 * is_mine) and whether the private token is included. Calls returning Single run when subscribed;
 * those returning Call run only when the caller executes or enqueues them.
 */
package api;

import io.reactivex.rxjava3.core.Single;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The app server's calls that ZenderenApi does not declare. */
public interface ApiService extends ZenderenApi {
  /**
   * The seven client fields, app through connection, come before the request's own fields;
   * album_no and serialnumber_no are sent as plain ints.
   */
  @POST("content/album") @FormUrlEncoded Single<ApiResponse> registerAlbumByNumber(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("album_no") int albumNo,
      @Field("serialnumber_no") int serialnumberNo);

  /** ids is a comma list of content numbers, e.g. "3,5". */
  @GET("content/card/latest") Single<ApiResponse> syncContents(@Query("private") String authorization,
      @Query("cards") String cards);

  /**
   * This takes isPick before sort, while getPickArchives takes sort before isPick, so each call
   * site must follow its own signature's order.
   */
  @GET("archive/list") Call<ApiResponse> getPickArchivesWithToken(@Query("private") String authorization,
      @Query("is_pick") boolean isPick, @Query("sort") String sort, @Query("pos_start") int posStart,
      @Query("count") int count);

  @GET("archive/list") Call<ApiResponse> getPickArchives(@Query("sort") String sort, @Query("is_pick") boolean isPick,
      @Query("pos_start") int posStart, @Query("count") int count);

  @GET("archive/list") Call<ApiResponse> getArtistPickArchivesWithToken(@Query("private") String authorization,
      @Query("is_pick") boolean isPick, @Query("artist_no") int artistNo, @Query("sort") String sort,
      @Query("pos_start") int posStart, @Query("count") int count);

  /**
   * Without a token, sort moves to the front and artist_no sits between is_pick and pos_start,
   * unlike the token variant above.
   */
  @GET("archive/list") Call<ApiResponse> getArtistPickArchives(@Query("sort") String sort,
      @Query("is_pick") boolean isPick, @Query("artist_no") int artistNo, @Query("pos_start") int posStart,
      @Query("count") int count);

  @GET("archive/list") Call<ApiResponse> getTagArchivesWithToken(@Query("private") String authorization,
      @Query("tag") String tag, @Query("sort") String sort, @Query("pos_start") int posStart, @Query("count") int count);

  @GET("archive/list") Call<ApiResponse> getTagArchives(@Query("tag") String tag, @Query("sort") String sort,
      @Query("pos_start") int posStart, @Query("count") int count);

  /**
   * A primitive boolean is always sent, so passing false adds is_like=false to the query instead
   * of dropping the filter.
   */
  @GET("archive/list") Call<ApiResponse> getLikedArchives(@Query("private") String authorization,
      @Query("is_like") boolean isLike, @Query("sort") String sort, @Query("pos_start") int posStart,
      @Query("count") int count);

  @GET("archive/list") Call<ApiResponse> getMyArchives(@Query("private") String authorization,
      @Query("is_mine") boolean isMine, @Query("sort") String sort, @Query("pos_start") int posStart,
      @Query("count") int count);

  @GET("archive/list") Call<ApiResponse> getArtistArchivesWithToken(@Query("private") String authorization,
      @Query("artist_no") int artistNo, @Query("sort") String sort, @Query("pos_start") int posStart,
      @Query("count") int count);

  @GET("archive/list") Call<ApiResponse> getArtistArchives(@Query("artist_no") int artistNo, @Query("sort") String sort,
      @Query("pos_start") int posStart, @Query("count") int count);

  @GET("shop/product/search") Single<ApiResponse> searchProducts(@Query("member_no") int memberNo,
      @Query("keyword") String keyword, @Query("sort") String sort, @Query("order_by") String orderBy,
      @Query("pos_start") int posStart, @Query("count") int count);

  @GET("shop/product/list") Single<ApiResponse> getCategoryProducts(@Query("member_no") int memberNo,
      @Query("category_no") int categoryNo, @Query("sort") String sort, @Query("order_by") String orderBy,
      @Query("pos_start") int posStart, @Query("count") int count);

  @GET("archive/list") Call<ApiResponse> getArchives(@Query("private") String authorization, @Query("sort") String sort,
      @Query("pos_start") int posStart, @Query("count") int count);

  /** The artists that have archives, for the filter row. */
  @GET("archive/filter") Call<ApiResponse> getArchiveFilters(@Query("sort") String sort, @Query("is_pick") boolean isPick);

  /**
   * collected is a boxed Boolean: Retrofit leaves a null query value out, so null omits is_collect
   * entirely, while true or false send it.
   */
  @GET("archive/artist") Call<ApiResponse> getArchiveArtists(@Query("member_no") int memberNo,
      @Query("is_collect") Boolean collected);
}
