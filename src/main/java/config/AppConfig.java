package config;

/** AppConstants under the name ItemClickListener2 uses. */
public final class AppConfig extends AppConstants {
}
