/*
 * Keeps the given settings beside the client; the constructor itself configures nothing from them.
 */
package shared;

import okhttp3.OkHttpClient;

/** The OkHttpClient built from a service's ClientSettings. */
public final class ServiceHttpClient extends OkHttpClient {
    public final ClientSettings settings;

    public ServiceHttpClient(ClientSettings settings) {
        this.settings = settings;
    }
}
