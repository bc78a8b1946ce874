package config;

/** The app settings that crash reporting receives at start. */
public final class AppSettingsData {
}
