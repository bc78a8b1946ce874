package app.helpers;

/** config.AppConstants under the name JoinClickListener uses. */
public final class ServerConfig extends config.AppConstants {
}
