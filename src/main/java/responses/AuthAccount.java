/*
 * Account data read by Gson: the JSON key member_no fills memberNo, and email maps by its own
 * name.
 */
package responses;

import com.google.gson.annotations.SerializedName;

/** The sign-in server's account: member number and e-mail. */
public final class AuthAccount {
    @SerializedName("member_no") public int memberNo;
    public String email;

    public int getMemberNo() {
        return memberNo;
    }

    public String getEmail() {
        return email;
    }
}
