/*
 * Hands Retrofit a Gson converter factory with Gson's default settings.
 */
package converter;

import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonConverterFactory {
    public static GsonConverterFactory create() {
        return GsonConverterFactory.create();
    }
}
