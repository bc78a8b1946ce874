/*
 * Holds the join arguments in a raw map; getEmail returns null when "email" is absent.
 */
package ui;

import java.util.HashMap;

/** The join form's navigation arguments: "email" and "ldh_user_no". */
public final class JoinArgs {
    public final HashMap arguments = new HashMap();

    public String getEmail() {
        return (String) arguments.get("email");
    }
}
