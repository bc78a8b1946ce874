/*
 * Declares the HTTP endpoints of a member, content and customer-support service as a Retrofit
 * interface; Retrofit builds the implementation at runtime and turns each method's annotations
 * into the verb, the relative path, the query string and the body. Most write calls send a
 * url-encoded form that begins with the same seven device fields (app, os, version, lang, carrier,
 * mcc, connection). Most calls made for a signed-in member pass the value given as authorization
 * under the key private. Several paths are shared by more than one method, and those methods
 * differ only in the verb or in which keys they send.
 */
package api;

import okhttp3.RequestBody;

import io.zenderen.zenderen.models.LogCardPlayRequest;
import io.reactivex.rxjava3.core.Single;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ZenderenApi {
  /**
   * Uses the same voiceBook/collect path as collectVoiceBook and adds serialnumber. Because
   * smart_photo_card_no is an int, it is always sent, even as 0.
   */
  @FormUrlEncoded @POST("voiceBook/collect") Single<ApiResponse> collectVoiceBookSerial(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("smart_photo_card_no") int smartPhotoCardNo,
      @Field("serialnumber") String serialnumber);

  @HTTP(method = "DELETE", path = "member/myAlbumTrack", hasBody = true) @FormUrlEncoded
  Call<ApiResponse> deleteMyAlbumTracks(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("my_album_track_no_list") String myAlbumTrackNoList);

  /**
   * Sends a JSON-style body through the registered converter instead of form fields. The same type
   * RequestBody is also the body for updateMyAlbum and addInquiry.
   */
  @PUT("member/member/profile") Single<ApiResponse> updateProfile(@Body RequestBody apiRequest);

  /**
   * cards is one query string, so several cards must already be joined into it by the caller.
   */
  @GET("content/card/latest") Call<ApiResponse> getLatestCards(@Query("private") String authorization,
      @Query("cards") String cards);

  /**
   * Sends no private key, so this lookup is made by shop number and order id alone. A null orderId
   * drops order_id from the URL, but shop_no is always present.
   */
  @GET("shop/order") Call<ApiResponse> getShopOrder(@Query("shop_no") int shopNo, @Query("order_id") String orderId);

  /**
   * Has the same path and fields as deleteMyAlbumTracks, but uses PUT and returns Single, so the
   * verb alone tells the two actions apart.
   */
  @PUT("member/myAlbumTrack") @FormUrlEncoded Single<ApiResponse> updateMyAlbumTracks(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("my_album_track_no_list") String myAlbumTrackNoList);

  /**
   * display is sent as the text given; nothing here limits its values.
   */
  @PUT("member/member/album_display") @FormUrlEncoded Single<ApiResponse> updateAlbumDisplay(
      @Field("app") String app, @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("album_no") int albumNo, @Field("display") String display);

  /**
   * member/login is reached with POST by loginMember, PUT here, and DELETE by logout. This PUT
   * sends only push_token beside private.
   */
  @PUT("member/login") @FormUrlEncoded Single<ApiResponse> updateLoginPushToken(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("push_token") String pushToken);

  /**
   * A GET with both values in the query string; album_no is an int and so is never omitted.
   */
  @GET("content/album/detail") Call<ApiResponse> getAlbumDetail(@Query("private") String authorization,
      @Query("album_no") int albumNo);

  @GET("voiceBook/artistHome") Call<ApiResponse> getArtistHome(@Query("private") String authorization,
      @Query("artist_no") int artistNo);

  /**
   * Follows the same album, card and language shape as getCardVideoChapters and getCardLyric. Only
   * the language key's name differs between them, and a null language drops that key.
   */
  @GET("content/card/subtitle") Call<ApiResponse> getCardSubtitle(@Query("private") String authorization,
      @Query("album_no") int albumNo, @Query("card_no") int cardNo,
      @Query("subtitle_lang") String subtitleLang);

  /**
   * Sends nothing but the device fields and private.
   */
  @POST("member/member/migration") @FormUrlEncoded Single<ApiResponse> migrateMember(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization);

  /**
   * Takes only private and returns a Call rather than a Single.
   */
  @GET("customer/inquiry/category") Call<ApiResponse> getInquiryCategories(@Query("private") String authorization);

  /**
   * Uses video_chapter_lang where the subtitle call uses subtitle_lang; the album and card numbers
   * are ints and always sent.
   */
  @GET("content/card/video_chapter") Call<ApiResponse> getCardVideoChapters(@Query("private") String authorization,
      @Query("album_no") int albumNo, @Query("card_no") int cardNo,
      @Query("video_chapter_lang") String videoChapterLang);

  /**
   * Pages by page number, and page is always sent because it is an int.
   */
  @GET("member/bookmark/list") Call<ApiResponse> getBookmarkList(@Query("private") String authorization,
      @Query("page") int page);

  /**
   * serialnumber_no is an int, unlike the String serialnumber that registerAlbum and
   * checkAlbumSerial send.
   */
  @POST("content/album/demo") @FormUrlEncoded Single<ApiResponse> requestAlbumDemo(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("album_no") int albumNo,
      @Field("serialnumber_no") int serialnumberNo);

  /**
   * Unlike the other card calls, card_no is a String here, so a null leaves it out of the URL.
   */
  @GET("content/album/album_card_no")
  Single<ApiResponse> getAlbumByCardNo(@Query("private") String authorization, @Query("card_no") String cardNo);

  /**
   * One of three DELETE calls on member/member/device. This one sends device_no with email and
   * ldh_user_no and no private. deleteDeviceByNo sends private, and deleteMemberDeviceByPassword
   * sends email and password.
   */
  @HTTP(method = "DELETE", path = "member/member/device", hasBody = true) @FormUrlEncoded
  Call<ApiResponse> deleteMemberDeviceLdh(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("device_no") int deviceNo, @Field("email") String email, @Field("ldh_user_no") String ldhUserNo);

  /**
   * is_mood_player is sent as a String and passed through exactly as the caller gives it.
   */
  @GET("content/gallery/list") Call<ApiResponse> getGalleryList(@Query("private") String authorization,
      @Query("album_no") int albumNo, @Query("is_mood_player") String isMoodPlayer);

  /**
   * Sends only type, with no device fields and no private.
   */
  @GET("shop/banner") Call<ApiResponse> getShopBanner(@Query("type") String type);

  /**
   * Sends no private key. password and re_password go as two separate fields, and nothing here
   * compares them. As with every form, the values are url-encoded into the body, not put in the
   * URL.
   */
  @POST("member/join") @FormUrlEncoded Single<ApiResponse> joinMember(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("email") String email, @Field("password") String password, @Field("re_password") String rePassword,
      @Field("nickname") String nickname, @Field("national") String national, @Field("push_marketing") String pushMarketing);

  /**
   * PUT with the device fields and email only.
   */
  @PUT("member/join/email_resend") @FormUrlEncoded Single<ApiResponse> resendJoinEmail(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("email") String email);

  /**
   * A GET returned as Single. current_playtime is sent as text, so its format is set by the
   * caller.
   */
  @GET("player/authCode") Single<ApiResponse> getPlayerAuthCode(@Query("private") String authorization,
      @Query("card_no") int cardNo, @Query("current_playtime") String currentPlaytime,
      @Query("current_lang") String currentLang);

  /**
   * POST on member/login with device_id and push_token; a null push_token leaves that key out of
   * the form.
   */
  @POST("member/login") @FormUrlEncoded Single<ApiResponse> loginMember(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("email") String email, @Field("password") String password, @Field("device_id") String deviceId,
      @Field("push_token") String pushToken);

  /**
   * Has the same path as checkLoginStatus. The last field differs: this one sends device_id, and
   * that one sends push_token.
   */
  @POST("ldh/member/login/chk") @FormUrlEncoded Single<ApiResponse> checkLdhMemberLogin(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("email") String email, @Field("ldh_user_no") String ldhUserNo, @Field("device_id") String deviceId);

  /**
   * Returns a Single, unlike getAlbumDetail, which is a Call on the same kind of album query.
   */
  @GET("content/album/audio_info") Single<ApiResponse> getAlbumAudioInfo(@Query("private") String authorization,
      @Query("album_no") int albumNo);

  /**
   * Takes only the email as a query value, with no device fields and no private.
   */
  @GET("member/join/email") Single<ApiResponse> checkJoinEmail(@Query("email") String email);

  /**
   * Takes only private.
   */
  @GET("member/member/push") Call<ApiResponse> getPushSettings(@Query("private") String authorization);

  /**
   * A DELETE variant on member/member/device that identifies the member by private instead of by
   * email.
   */
  @HTTP(method = "DELETE", path = "member/member/device", hasBody = true) @FormUrlEncoded
  Call<ApiResponse> deleteDeviceByNo(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("device_no") int deviceNo, @Field("private") String authorization);

  /**
   * Takes only private; no inquiry number is sent.
   */
  @GET("customer/inquiry/shop/detail") Call<ApiResponse> getShopInquiryDetail(@Query("private") String authorization);

  /**
   * A RequestBody argument is passed through unconverted, and its own content type becomes the
   * request's. updateMyAlbumInfo uses the same PUT member/myAlbum with url-encoded fields instead.
   */
  @PUT("member/myAlbum") Single<ApiResponse> updateMyAlbum(@Body RequestBody apiRequest);

  /**
   * Has the same path as createInquiry, and adds email, password and private to the type,
   * reply_email and text that both send.
   */
  @POST("customer/inquiry") @FormUrlEncoded Single<ApiResponse> createInquiryWithAccount(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("type") String type, @Field("email") String email, @Field("password") String password,
      @Field("reply_email") String replyEmail, @Field("text") String text,
      @Field("private") String authorization);

  /**
   * member/member/modify is also the path of the single-field updates below. Because null Strings
   * are omitted, a caller can pass null for any m_ field to leave it out of this request.
   */
  @PUT("member/member/modify") @FormUrlEncoded Single<ApiResponse> modifyMemberAll(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("m_password") String password,
      @Field("m_re_password") String rePassword, @Field("m_nickname") String nickname,
      @Field("m_national") String national, @Field("m_push_marketing") String pushMarketing,
      @Field("m_push_service") String pushService);

  /**
   * Lists the cards of one album; album_no is always sent.
   */
  @GET("content/card/list") Call<ApiResponse> getCardList(@Query("private") String authorization,
      @Query("album_no") int albumNo);

  /**
   * PUT member/myAlbum as a form, sharing its path with updateMyAlbum. This differs from
   * createMyAlbum only by the verb and the added my_album_no.
   */
  @PUT("member/myAlbum") @FormUrlEncoded Single<ApiResponse> updateMyAlbumInfo(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("my_album_no") int myAlbumNo, @Field("name") String name,
      @Field("memo") String memo);

  /**
   * Takes no parameters at all.
   */
  @GET("customer/notice/list") Call<ApiResponse> getNoticeList();

  /**
   * Takes only the email as a query value.
   */
  @GET("member/member/email_confirm_chk") Single<ApiResponse> checkEmailConfirm(@Query("email") String email);

  /**
   * currentHour is supplied by the caller as an int, and no range is checked here.
   * getSmartPhotoCardAlbumInfo takes the same three values.
   */
  @GET("smartPhotoCard/info") Call<ApiResponse> getSmartPhotoCardInfo(@Query("private") String authorization,
      @Query("serialnumber") String serialnumber, @Query("currentHour") int currentHour);

  /**
   * Takes no parameters.
   */
  @GET("member/join/national_list") Call<ApiResponse> getNationalList();

  /**
   * Takes no parameters.
   */
  @GET("customer/faq/list") Call<ApiResponse> getFaqList();

  /**
   * Pages by a start position and a count rather than by a page number, as getMyAlbumTracks also
   * does.
   */
  @GET("member/myAlbum") Call<ApiResponse> getMyAlbums(@Query("private") String authorization,
      @Query("pos_start") int posStart, @Query("count") int count, @Query("sort") String sort);

  /**
   * Posts album_no to member/log/visit_nemozshop. The path segment differs from the method name,
   * so a search by path will find this method and a search by name may not.
   */
  @POST("member/log/visit_nemozshop") @FormUrlEncoded Single<ApiResponse> logVisitZenderenShop(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("album_no") int albumNo);

  /**
   * Sends the same fields as loginMember except push_token, and sends them to member/login/chk.
   */
  @POST("member/login/chk") @FormUrlEncoded Single<ApiResponse> checkLogin(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("email") String email, @Field("password") String password, @Field("device_id") String deviceId);

  /**
   * Takes private and an int album_no.
   */
  @GET("content/card/banner") Call<ApiResponse> getCardBanners(@Query("private") String authorization,
      @Query("album_no") int albumNo);

  /**
   * Sends password_key with email. checkPasswordKey sends the same two values as a GET query.
   */
  @PUT("member/member/reset_password") @FormUrlEncoded Single<ApiResponse> resetPassword(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("password_key") String passwordKey, @Field("m_password") String password,
      @Field("m_re_password") String rePassword, @Field("email") String email);

  /**
   * card_side is free text; only card_no is numeric and therefore always sent.
   */
  @POST("member/log/highres_download") @FormUrlEncoded Single<ApiResponse> logHighresDownload(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("card_no") int cardNo, @Field("card_side") String cardSide);

  /**
   * This form holds only the device fields, private and my_album_no. deleteMyAlbumImage sends the
   * same fields with DELETE.
   */
  @PUT("member/myAlbum/image") @FormUrlEncoded Single<ApiResponse> updateMyAlbumImage(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("my_album_no") int myAlbumNo);

  /**
   * Takes only private.
   */
  @GET("voiceBook/main") Call<ApiResponse> getVoiceBookMain(@Query("private") String authorization);

  /**
   * POST on member/myAlbum with name and memo. No album number is sent, unlike the PUT and DELETE
   * calls on the same path.
   */
  @POST("member/myAlbum") @FormUrlEncoded Single<ApiResponse> createMyAlbum(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("name") String name, @Field("memo") String memo);

  /**
   * PUT with the device fields and email only.
   */
  @PUT("member/member/find_password") @FormUrlEncoded Single<ApiResponse> findPassword(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("email") String email);

  /**
   * serialnumber is a String, so a null leaves it out of the form.
   */
  @POST("content/album") @FormUrlEncoded Single<ApiResponse> registerAlbum(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("serialnumber") String serialnumber);

  /**
   * content/album/album_chk is shared by three methods. This one sends serialnumber, checkAlbumNo
   * sends album_no and serialnumber_no, and checkAlbumShortUrl sends short_url.
   */
  @GET("content/album/album_chk") Single<ApiResponse> checkAlbumSerial(@Query("private") String authorization,
      @Query("serialnumber") String serialnumber);

  /**
   * Pages by page number, as getBookmarkList does.
   */
  @GET("content/album/hidden") Call<ApiResponse> getHiddenAlbums(@Query("private") String authorization,
      @Query("page") int page);

  /**
   * Sends gallery_no as an int, so it is always present.
   */
  @POST("member/log/gallery_download") @FormUrlEncoded Single<ApiResponse> logGalleryDownload(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("gallery_no") int galleryNo);

  /**
   * Takes no parameters.
   */
  @GET("customer/popup/list") Call<ApiResponse> getPopupList();

  /**
   * Sends no private, only the card number and lyric_lang.
   */
  @GET("smartPhotoCard/lyric") Call<ApiResponse> getSmartPhotoCardLyric(@Query("smart_photo_card_no") int smartPhotoCardNo, @Query("lyric_lang") String lyricLang);

  /**
   * A GET on voiceBook/collection_check with the same two values as checkAlbumSerial.
   */
  @GET("voiceBook/collection_check") Single<ApiResponse> checkVoiceBookCollection(@Query("private") String authorization,
      @Query("serialnumber") String serialnumber);

  /**
   * Both values are ints, so both keys are sent even when they are 0.
   */
  @GET("content/album/album_chk") Single<ApiResponse> checkAlbumNo(@Query("private") String authorization,
      @Query("album_no") int albumNo, @Query("serialnumber_no") int serialnumberNo);

  /**
   * Sends only m_email through member/member/modify.
   */
  @PUT("member/member/modify") @FormUrlEncoded Single<ApiResponse> updateMemberEmail(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("m_email") String email);

  @HTTP(method = "DELETE", path = "member/member/profile", hasBody = true) @FormUrlEncoded
  Call<ApiResponse> deleteProfile(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization);

  /**
   * Has the voiceBook/collect path without serialnumber. collectVoiceBookSerial is the form that
   * adds it.
   */
  @POST("voiceBook/collect") @FormUrlEncoded Single<ApiResponse> collectVoiceBook(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("smart_photo_card_no") int smartPhotoCardNo);

  /**
   * Takes the same password_key and email pair that resetPassword sends.
   */
  @GET("member/member/password_key_chk") Single<ApiResponse> checkPasswordKey(@Query("password_key") String passwordKey,
      @Query("email") String email);

  /**
   * Takes no parameters.
   */
  @GET("intro") Call<ApiResponse> getIntro();

  /**
   * play_time and end_time are ints with no unit stated here. logCardPlayOffline posts to a
   * separate path with one body object instead of these fields.
   */
  @POST("member/log/card_play") @FormUrlEncoded Single<ApiResponse> logCardPlay(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("device_national") String deviceNational,
      @Field("device_lang") String deviceLang, @Field("album_no") int albumNo, @Field("card_no") int cardNo,
      @Field("play_type") String playType, @Field("play_quality") String playQuality,
      @Field("play_lang") String playLang, @Field("play_time") int playTime, @Field("end_time") int endTime);

  @POST("member/log/card_play_offline") Single<ApiResponse> logCardPlayOffline(@Body LogCardPlayRequest logCardPlayRequest);

  /**
   * Takes only private.
   */
  @GET("member/member/device") Call<ApiResponse> getMemberDevices(@Query("private") String authorization);

  /**
   * card_no_list is one string, so the caller must join the card numbers before the call.
   */
  @POST("member/myAlbumTrack") @FormUrlEncoded Single<ApiResponse> createMyAlbumTracks(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("my_album_no") int myAlbumNo,
      @Field("card_no_list") String cardNoList);

  /**
   * Differs from getCardSubtitle only in path and in using lyric_lang.
   */
  @GET("content/card/lyric") Call<ApiResponse> getCardLyric(@Query("private") String authorization,
      @Query("album_no") int albumNo, @Query("card_no") int cardNo, @Query("lyric_lang") String lyricLang);

  /**
   * Takes only the password as a query value.
   */
  @GET("member/join/password") Single<ApiResponse> checkJoinPassword(@Query("password") String password);

  /**
   * Sends only m_push_marketing through member/member/modify.
   */
  @PUT("member/member/modify") @FormUrlEncoded Single<ApiResponse> updatePushMarketing(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("m_push_marketing") String pushMarketing);

  /**
   * Sends both sort and order_by as Strings; a null in either leaves that key out.
   */
  @GET("member/myAlbumTrack") Call<ApiResponse> getMyAlbumTracks(@Query("private") String authorization,
      @Query("my_album_no") int myAlbumNo, @Query("pos_start") int posStart, @Query("count") int count,
      @Query("sort") String sort, @Query("order_by") String orderBy);

  /**
   * Takes the same three values as getSmartPhotoCardInfo.
   */
  @GET("smartPhotoCard/album_info") Call<ApiResponse> getSmartPhotoCardAlbumInfo(@Query("private") String authorization,
      @Query("serialnumber") String serialnumber, @Query("currentHour") int currentHour);

  /**
   * The third album_chk variant, sending short_url.
   */
  @GET("content/album/album_chk") Single<ApiResponse> checkAlbumShortUrl(@Query("private") String authorization,
      @Query("short_url") String shortUrl);

  /**
   * Form DELETE on member/join/cancel keyed by email. deleteJoin instead sends private to
   * member/join.
   */
  @HTTP(method = "DELETE", path = "member/join/cancel", hasBody = true) @FormUrlEncoded
  Call<ApiResponse> cancelJoin(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("email") String email);

  /**
   * Sends only m_push_service through member/member/modify.
   */
  @PUT("member/member/modify") @FormUrlEncoded Single<ApiResponse> updatePushService(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("m_push_service") String pushService);

  /**
   * Pages by page number and adds sort; a null sort is left out.
   */
  @GET("content/album/list") Call<ApiResponse> getAlbumList(@Query("private") String authorization,
      @Query("page") int page, @Query("sort") String sort);

  /**
   * Shares customer/inquiry/add with sendInquiry. Both bodies are OkHttp request bodies and are
   * sent unconverted with their own content types.
   */
  @POST("customer/inquiry/add") Single<ApiResponse> addInquiry(@Body RequestBody apiRequest);

  /**
   * Takes only the nickname as a query value.
   */
  @GET("member/join/nickname") Single<ApiResponse> checkNickname(@Query("nickname") String nickname);

  /**
   * Unlike the other two user-number updates on this path, the number here is an int, so it is
   * always sent, even as 0.
   */
  @PUT("member/member/modify") @FormUrlEncoded Single<ApiResponse> updateSmtownUser(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("m_smtown_user_no") int mSmtownUserNo,
      @Field("m_smtown_user_email") String mSmtownUserEmail);

  /**
   * Sends no private, email or password; only type, reply_email and text follow the device fields.
   */
  @POST("customer/inquiry") @FormUrlEncoded Single<ApiResponse> createInquiry(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("type") String type, @Field("reply_email") String replyEmail, @Field("text") String text);

  /**
   * The member/member/device DELETE variant that identifies the member by email and password.
   */
  @HTTP(method = "DELETE", path = "member/member/device", hasBody = true) @FormUrlEncoded
  Call<ApiResponse> deleteMemberDeviceByPassword(
      @Field("app") String app, @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("device_no") int deviceNo, @Field("email") String email, @Field("password") String password);

  /**
   * Takes only private.
   */
  @GET("voiceBook/artistList") Call<ApiResponse> getArtistList(@Query("private") String authorization);

  /**
   * Takes only private.
   */
  @GET("content/album/banner") Call<ApiResponse> getAlbumBanners(@Query("private") String authorization);

  /**
   * Takes only private.
   */
  @GET("member/member/info") Call<ApiResponse> getMemberInfo(@Query("private") String authorization);

  /**
   * Both partner values are Strings, so either can be left out by passing null.
   */
  @PUT("member/member/modify") @FormUrlEncoded Single<ApiResponse> updateMnetplusUser(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("m_mnetplus_user_no") String mMnetplusUserNo,
      @Field("m_mnetplus_user_email") String mMnetplusUserEmail);

  /** Links a partner sign-in account by its kind (e.g. "PARTNER") and its id there. */
  @PUT("member/member/modify") @FormUrlEncoded Single<ApiResponse> updatePartnerCode(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("m_partner_type") String type, @Field("m_partner_code") String code);

  /**
   * Takes only private; no card number is sent.
   */
  @GET("content/card/download_key") Call<ApiResponse> getCardDownloadKey(@Query("private") String authorization);

  /**
   * isCollect is a boolean and is always sent as true or false. sortBy is the key name exactly as
   * written, in camel case.
   */
  @GET("voiceBook/voiceCardList") Call<ApiResponse> getVoiceCardList(@Query("private") String authorization,
      @Query("artist_no") int artistNo, @Query("isCollect") boolean isCollect, @Query("sortBy") String sortBy);

  /**
   * Shares ldh/member/chk with checkMember. This one sends ldh_user_no, and checkMember sends
   * access_token.
   */
  @POST("ldh/member/chk") @FormUrlEncoded Single<ApiResponse> checkLdhMember(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("ldh_user_no") String ldhUserNo);

  /**
   * Pages by page number.
   */
  @GET("customer/inquiry/list") Call<ApiResponse> getInquiryList(@Query("private") String authorization,
      @Query("page") int page);

  /**
   * Form DELETE keyed by private and my_album_no.
   */
  @HTTP(method = "DELETE", path = "member/myAlbum", hasBody = true) @FormUrlEncoded
  Call<ApiResponse> deleteMyAlbum(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("my_album_no") int myAlbumNo);

  /**
   * Sends only card_no, with no private.
   */
  @GET("content/card/chromecast_url") Call<ApiResponse> getChromecastUrl(@Query("card_no") int cardNo);

  /**
   * Form DELETE on member/join with the device fields and private.
   */
  @HTTP(method = "DELETE", path = "member/join", hasBody = true) @FormUrlEncoded
  Call<ApiResponse> deleteJoin(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization);

  /**
   * Sends only serialnumber, with none of the device fields and no private.
   */
  @POST("ticket/scan") @FormUrlEncoded Single<ApiResponse> scanTicket(@Field("serialnumber") String serialnumber);

  /**
   * Takes private with an int album_no and card_no.
   */
  @GET("content/card/detail") Call<ApiResponse> getCardDetail(@Query("private") String authorization,
      @Query("album_no") int albumNo, @Query("card_no") int cardNo);

  /**
   * Takes only private.
   */
  @GET("voiceBook/list") Call<ApiResponse> getVoiceBookList(@Query("private") String authorization);

  /**
   * Sends the same fields as checkLdhMemberLogin, but to ldh/member/login.
   */
  @POST("ldh/member/login") @FormUrlEncoded Single<ApiResponse> loginLdhMember(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("email") String email, @Field("ldh_user_no") String ldhUserNo, @Field("device_id") String deviceId);

  /**
   * device_model is free text and is sent as given.
   */
  @POST("member/log/scan_failed") @FormUrlEncoded Single<ApiResponse> logScanFailed(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("device_model") String deviceModel);

  /**
   * Looks a card up by its number, while getSmartPhotoCardInfo looks one up by serialnumber.
   */
  @GET("smartPhotoCard/card") Call<ApiResponse> getSmartPhotoCard(@Query("private") String authorization,
      @Query("smart_photo_card_no") int smartPhotoCardNo, @Query("currentHour") int currentHour);

  /**
   * Pages by page number.
   */
  @GET("member/member/album") Call<ApiResponse> getMemberAlbums(@Query("private") String authorization,
      @Query("page") int page);

  /**
   * Takes no parameters.
   */
  @GET("customer/board/qr_guide") Call<ApiResponse> getQrGuide();

  /**
   * The DELETE on member/login, with the device fields and private in a form body.
   */
  @HTTP(method = "DELETE", path = "member/login", hasBody = true) @FormUrlEncoded
  Call<ApiResponse> logout(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization);

  /**
   * master_no is an int, so it is always sent. getNewInquiryMessages calls the same path without
   * it.
   */
  @GET("customer/inquiry/detail") Call<ApiResponse> getInquiryDetail(@Query("private") String authorization,
      @Query("master_no") int masterNo);

  /**
   * A GET returned as Single, with album_no and card_no always present.
   */
  @GET("content/card/download_mail") Single<ApiResponse> sendCardDownloadMail(@Query("private") String authorization,
      @Query("album_no") int albumNo, @Query("card_no") int cardNo);

  /**
   * Both partner values are Strings, so a null leaves that key out.
   */
  @PUT("member/member/modify") @FormUrlEncoded Single<ApiResponse> updateFandingUser(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("m_fanding_user_no") String mFandingUserNo,
      @Field("m_fanding_user_email") String mFandingUserEmail);

  /**
   * Sends the current email and new_email with no private.
   */
  @PUT("member/join/email_modify_send") @FormUrlEncoded Single<ApiResponse> sendEmailModify(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("email") String email, @Field("new_email") String newEmail);

  /**
   * Shares ldh/member/login/chk with checkLdhMemberLogin, but sends push_token in place of
   * device_id.
   */
  @POST("ldh/member/login/chk") @FormUrlEncoded Single<ApiResponse> checkLoginStatus(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("email") String email, @Field("ldh_user_no") String ldhUserNo, @Field("push_token") String pushToken);

  /**
   * Sends ldh_user_no, login_token and push_token; a null in any one drops only that key.
   */
  @POST("ldh/member/token") @FormUrlEncoded Single<ApiResponse> requestAuthToken(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("ldh_user_no") String ldhUserNo, @Field("login_token") String loginToken,
      @Field("push_token") String pushToken);

  /**
   * The OpenID sign-in's subject goes as access_token; ldh/member/chk answers whether a member has it.
   */
  @POST("ldh/member/chk") @FormUrlEncoded Single<ApiResponse> checkMember(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("access_token") String accessToken);

  /**
   * Returns Single, unlike the other form DELETE calls here, which return Call; it still needs
   * hasBody for the form.
   */
  @HTTP(method = "DELETE", path = "member/myAlbum/image", hasBody = true) @FormUrlEncoded
  Single<ApiResponse> deleteMyAlbumImage(@Field("app") String app,
      @Field("os") String os, @Field("version") String version, @Field("lang") String lang,
      @Field("carrier") String carrier, @Field("mcc") String mcc, @Field("connection") String connection,
      @Field("private") String authorization, @Field("my_album_no") int myAlbumNo);

  /**
   * A thread not yet opened has no master_no; the server answers with the member's newest one.
   */
  @GET("customer/inquiry/detail") Call<ApiResponse> getNewInquiryMessages(@Query("private") String authorization);

  /**
   * The multipart form of the message text and its attached images.
   */
  @POST("customer/inquiry/add") Single<ApiResponse> sendInquiry(@Body okhttp3.MultipartBody body);
}
