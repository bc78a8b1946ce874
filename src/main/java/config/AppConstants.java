/*
 * Computes the request constants once, when the class loads: the backend urls, app identity,
 * locale fields and device values.
 */
package config;

import android.os.Build;
import device.DeviceInfo;
import java.util.Locale;

/** The app's constants and the common request values (lang, device). */
public class AppConstants {
    /** The backend; the system property zenderen.server overrides it. */
    public static final String baseUrl = System.getProperty("zenderen.server", "https://api.zenderen.io/");
    public static final String apiBaseUrl = baseUrl;
    /**
     * The path is joined without a slash, so a baseUrl given through the system property must end
     * in a slash too.
     */
    public static final String LOGIN_URL = baseUrl + "oauth/login";
    public static final String CLIENT_ID = "zenderen-android";
    public static final String clientId = CLIENT_ID;

    public static final String appId = "io.zenderen.zenderen";
    public static final String appVersion = "1.3.9";
    public static final String appType = "FANDING";
    public static final String platform = "a";
    public static final String appKey = "";
    public static final String appSecret = "";

    /**
     * Read from the default locale at class load, so a later locale change does not reach these
     * fields.
     */
    public static final String language = Locale.getDefault().getLanguage();
    public static final String appLanguage = language;
    public static final String languageCode = language;
    public static final String LANG = language;
    public static final String NATION = Locale.getDefault().getCountry();
    /**
     * The locale's string form in lower case, such as en_us for en_US.
     */
    public static final String localeCode = Locale.getDefault().toString().toLowerCase(Locale.ROOT);
    public static final String carrier = "";
    public static final String mcc = "";
    /**
     * The only field here that can change after load.
     */
    public static String pushToken = "";

    public static final String deviceModel = Build.MODEL;
    public static final String osVersion = Build.VERSION.RELEASE;
    /**
     * Fetched from DeviceInfo once, at class load.
     */
    public static final String deviceId = DeviceInfo.getDeviceId();
    public static final String DEVICEKEY = deviceId;
}
