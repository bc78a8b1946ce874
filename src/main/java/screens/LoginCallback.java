/*
 * Only stores the login fragment it is given and adds no behaviour of its own.
 */
package screens;

import io.zenderen.zenderen.fragment.LoginFragment;

/** Carries the login screen that a device-change notice closes. */
public final class LoginCallback {
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
