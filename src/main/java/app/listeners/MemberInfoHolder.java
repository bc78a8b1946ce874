/*
 * Holds a final reference to one MemberInfoFragment for the code that is given this object.
 */
package app.listeners;

import io.zenderen.zenderen.fragment.MemberInfoFragment;

/** The member info screen an answer goes back to. */
public final class MemberInfoHolder {
    public final MemberInfoFragment fragment;

    public MemberInfoHolder(MemberInfoFragment fragment) {
        this.fragment = fragment;
    }
}
