/*
 * Collects the sign-up values. countryCode starts as an empty string, while the other strings
 * start as null.
 */
package io.zenderen.zenderen.models;

public class JoinForm {
    public String email;
    public String password;
    public String passwordConfirm;
    public String name;
    public String nickname;
    public String country;
    public String countryCode = "";
    public String marketingAgreement;
    public String pushToken;
    public int memberNo;
}
