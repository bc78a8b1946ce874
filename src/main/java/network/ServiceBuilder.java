/*
 * Collects Retrofit settings for another service and builds the client with ApiClient's redirect
 * interceptor and main-thread callbacks added.
 */
package network;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Builds a Retrofit client for another service; its OkHttpClient gets ApiClient's redirect. */
public final class ServiceBuilder {
    public final int kind;
    public Object client;
    private final Retrofit.Builder builder = new Retrofit.Builder();

    public ServiceBuilder(int kind) {
        this.kind = kind;
    }

    public void baseUrl(String url) {
        builder.baseUrl(url);
    }

    public void addConverterFactory(Converter.Factory factory) {
        builder.addConverterFactory(factory);
    }

    public void addCallAdapterFactory(CallAdapter.Factory factory) {
        builder.addCallAdapterFactory(factory);
    }

    public Retrofit build() {
        // A client that isn't an OkHttpClient, including null, is replaced by a default one.
        // newBuilder leaves the given client itself unchanged.
        OkHttpClient base = client instanceof OkHttpClient ? (OkHttpClient) client : new OkHttpClient();
        // Retrofit's build throws unless baseUrl was called first.
        return builder.client(ApiClient.redirect(base.newBuilder()).build()).callbackExecutor(ApiClient.MAIN).build();
    }
}
