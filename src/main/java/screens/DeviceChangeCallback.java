/*
 * Holds a final reference to the BaseFragment given at construction and has no behavior of its
 * own.
 */
package screens;

import app.listeners.BaseFragment;

/** Carries the fragment that asked to change the registered device. */
public final class DeviceChangeCallback {
    public final BaseFragment fragment;

    public DeviceChangeCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
