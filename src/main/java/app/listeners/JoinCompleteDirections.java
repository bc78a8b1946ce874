/*
 * A navigation action value: getActionId names the join-complete action, and getArguments packs
 * the e-mail, member number and private key into a new Bundle on each call.
 */
package app.listeners;

import android.os.Bundle;

import io.zenderen.zenderen.R;

/** The move from the join form to the join complete screen, with the new member's keys. */
public final class JoinCompleteDirections {
    public final String email;
    public final int memberNo;
    public final String privateKey;

    public JoinCompleteDirections(String email, int memberNo, String privateKey) {
        this.email = email;
        this.memberNo = memberNo;
        this.privateKey = privateKey;
    }

    public int getActionId() {
        return R.id.action_join_complete;
    }

    public Bundle getArguments() {
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putInt("memberNo", memberNo);
        // The key is stored under "private", not "privateKey", so the receiving screen must read
        // that name.
        args.putString("private", privateKey);
        return args;
    }
}
