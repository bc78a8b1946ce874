/*
 * Four public strings with plain getters. No field has an initial value, so whichever pair the
 * dialog does not set stays null.
 */
package io.zenderen.zenderen.models;

/** What the code-register dialog hands back: a type and code, or an e-mail and password. */
public class CodeRegisterModel {
    public String type;
    public String code;
    public String email;
    public String password;

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
