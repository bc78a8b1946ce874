package shared;

import okhttp3.OkHttpClient;

/** The OkHttpClient built from a service's ClientSettings (R8 kept it under this name). */
public final class DismissListener extends OkHttpClient {
    public final ClientSettings settings;

    public DismissListener(ClientSettings settings) {
        this.settings = settings;
    }
}
