/*
 * Two form-encoded posts to the provider, each parsed by Gson into its own small response type.
 */
package api;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The OpenID provider's token endpoint: trades an authorization code for tokens. */
public interface OAuthApi {
  /**
   * Only this call carries an Authorization header, and it also sends scope, which the ID-token
   * call omits.
   */
  @FormUrlEncoded @POST("token") Single<AccessTokenResponse> requestAccessToken(
      @Header("Authorization") String authorization, @Field("code") String code,
      @Field("grant_type") String grantType, @Field("scope") String scope,
      @Field("redirect_uri") String redirectUri);

  /**
   * Sends only code, grant_type and redirect_uri, with no header, and reads the reply as
   * OAuthTokens.
   */
  @FormUrlEncoded @POST("oidc/token") Single<OAuthTokens> requestIdToken(@Field("code") String code,
      @Field("grant_type") String grantType, @Field("redirect_uri") String redirectUri);
}
