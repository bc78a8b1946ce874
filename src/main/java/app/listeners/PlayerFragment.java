/*
 * Base holding the generated player binding that subclasses set.
 */
package app.listeners;

import app.databinding.PlayerBinding;

/** A player screen; its content view is padded as the mini player slides. */
public abstract class PlayerFragment extends BaseFragment {
    public PlayerBinding binding;
}
