/*
 * Extends ApiService, which extends ZenderenApi, so one Retrofit proxy of this interface carries
 * the calls of all three. Most form posts here open with the same seven client fields, app through
 * connection, before their own fields. The GETs put the private token in the query instead. Single
 * calls run on subscription, and Call ones run when executed or enqueued.
 */
package api;

import io.reactivex.rxjava3.core.Single;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The interface every repository creates from the shared ApiClient, so one instance answers the
 * casts to ZenderenApi, ApiService and MainApi alike. Adds the membership and content calls.
 */
public interface MainApi extends ApiService {
  /**
   * type is the only field besides the client set and the token, and here the token comes last,
   * after type.
   */
  @FormUrlEncoded @POST("membership/info") Single<ApiResponse> getFandingInfo(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("type") int type, @Field("private") String authorization);

  @GET("membership/list") Call<ApiResponse> getFandingList(@Query("private") String authorization,
      @Query("period") int period);

  /**
   * The only call here that sends neither a token nor any parameter.
   */
  @GET("membership/plan") Call<ApiResponse> getFanding();

  /**
   * Seventeen positional arguments. The String fields name, email, phone, nation and grade sit
   * among ints, so a String passed in the wrong slot still compiles and lands in the wrong field.
   */
  @FormUrlEncoded @POST("membership/order") Single<ApiResponse> postFandingOrder(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("name") String name, @Field("email") String email,
      @Field("period") int period, @Field("plan_type") int planType, @Field("phone") String phone,
      @Field("nation") String nation, @Field("grade") String grade, @Field("album_no") int albumNo,
      @Field("point") int point);

  /**
   * Sends no private token; the member is named by member_id and member_token, with client_id and
   * return_url alongside.
   */
  @FormUrlEncoded @POST("membership/token") Single<ApiResponse> requestFandingToken(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("member_id") String memberId, @Field("member_token") String memberToken,
      @Field("client_id") String clientId, @Field("return_url") String returnUrl);

  @FormUrlEncoded @POST("member/member/me") Single<ApiResponse> getCurrentUser(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization);

  @FormUrlEncoded @POST("member/login/email") Single<ApiResponse> requestEmailLogin(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("member_code") String memberCode,
      @Field("nickname") String nickname);

  @FormUrlEncoded @POST("member/login/password") Single<ApiResponse> requestPasswordLogin(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("display_name") String displayName,
      @Field("email") String email);

  /**
   * member_code is an int here but a String in requestEmailLogin, so the same field is typed
   * differently per call.
   */
  @FormUrlEncoded @POST("member/login/status") Single<ApiResponse> getLoginStatus(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("member_code") int memberCode,
      @Field("nickname") String nickname);

  /** Logs in with a token: the web login's "<member no>|<token>" or a session's "private". */
  @FormUrlEncoded @POST("member/login/token") Single<ApiResponse> loginWithToken(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("device_id") String deviceId,
      @Field("push_token") String pushToken);

  /**
   * From here on the calls return Call and take the token first; nothing is sent until the caller
   * executes or enqueues them.
   */
  @GET("voiceBook/profile") Call<ApiResponse> getProfile(@Query("private") String authorization,
      @Query("artist_no") int artistNo);

  @GET("member/point") Call<ApiResponse> getPoints(@Query("private") String authorization,
      @Query("category") int category);

  @GET("content/item/list") Call<ApiResponse> getItems(@Query("private") String authorization,
      @Query("category") int category, @Query("artist_no") int artistNo);

  /**
   * Form-encoded like the Single posts, but without the client fields: just the token and the
   * text.
   */
  @FormUrlEncoded @POST("customer/report") Call<ApiResponse> postReport(@Field("private") String authorization,
      @Field("text") String text);

  @GET("content/item/detail") Call<ApiResponse> getDetail(@Query("private") String authorization,
      @Query("category") int category);

  /**
   * As with postReport, only the token plus the review's own fields are sent.
   */
  @FormUrlEncoded @POST("content/review") Call<ApiResponse> postReview(@Field("private") String authorization,
      @Field("artist_no") int artistNo, @Field("rate") int rate, @Field("media") String media);

  /**
   * The only PUT here, sent with a form body; auto_play travels as a String, not a boolean.
   */
  @FormUrlEncoded @PUT("member/member/setting") Call<ApiResponse> updateSetting(@Field("private") String authorization,
      @Field("artist_no") int artistNo, @Field("auto_play") String autoPlay);
}
