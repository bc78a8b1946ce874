package shared;

/** The settings a service's own OkHttpClient is built with (OkHttpClient.Builder's); every service keeps the defaults. */
public final class ClientSettings {
}
