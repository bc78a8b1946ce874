/*
 * Reads the country of the default locale on every call; the result may be empty.
 */
package platform;

import java.util.Locale;

/** The device's region, as requests send it. */
public final class ClientInfo {
    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }
}
