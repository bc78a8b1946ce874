/*
 * Carries the fields a count answer writes: a binding holding the status icon, and the hasNew
 * flag.
 */
package app.listeners;

import android.widget.ImageView;

/** A screen whose status icon is tinted while there is something new. */
public abstract class BadgeIconFragment extends BaseFragment {
    /** The views the count answer updates. */
    public static final class Binding {
        public ImageView statusIcon;
    }

    public Binding binding;
    public boolean hasNew;
}
