/*
 * Holds the argument in a raw map; getEmail returns null when "email" is missing.
 */
package ui;

import java.util.HashMap;

/** The reset code step's navigation argument "email". */
public final class ResetPasswordFragment02Args {
    public final HashMap arguments = new HashMap();

    public String getEmail() {
        return (String) arguments.get("email");
    }
}
