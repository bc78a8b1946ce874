package config;

/** AppConstants under the name SelectableItemClickListener uses. */
public final class AppConfig extends AppConstants {
}
