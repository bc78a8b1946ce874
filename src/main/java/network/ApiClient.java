/*
 * Builds the app's single Retrofit client lazily: getInstance creates it once under a lock, and
 * the constructor sets the base URL, the redirecting OkHttp client, Gson conversion, RxJava 3 call
 * adapters and main-thread callbacks, then creates the MainApi service. The server system property
 * is read at two different times: baseUrl reads it once when the client is built, while the
 * interceptor reads it on every request. ServiceBuilder reuses redirect and MAIN for other
 * services.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import api.MainApi;
import config.AppConstants;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit client of the app's own server. The system property zenderen.server, when
 * set, replaces the base URL, and the interceptor sends every other host there as well.
 */
public final class ApiClient {
    /** Answers reach their callbacks on the main thread, as Retrofit does on a device. */
    public static final Executor MAIN = new Handler(Looper.getMainLooper())::post;
    private static ApiClient instance;
    public final Retrofit retrofit;
    public Object service;

    public ApiClient() {
        // The base URL is fixed here. Setting the property later still takes effect through the
        // interceptor, which moves every request's host.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl())
                .client(redirect(new OkHttpClient.Builder()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .callbackExecutor(MAIN)
                .build();
        service = create(MainApi.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static String baseUrl() {
        String server = System.getProperty("zenderen.server");
        // The property's value must parse as a base URL that Retrofit accepts, ending in '/', or
        // the constructor throws.
        return server != null ? server : AppConstants.baseUrl;
    }

    /** Adds the interceptor that moves each request to zenderen.server's scheme, host and port. */
    public static OkHttpClient.Builder redirect(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String server = System.getProperty("zenderen.server");
                if (server == null)
                    return chain.proceed(chain.request());
                // Only the scheme, host and port are taken from the property; its path is dropped,
                // and the request keeps its own path and query. A property with no port gives the
                // scheme's default port, and HttpUrl.get throws on a value it cannot parse.
                HttpUrl to = HttpUrl.get(server);
                HttpUrl url = chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            }
        });
    }
}
