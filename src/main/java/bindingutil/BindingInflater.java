/*
 * Gives app code a single static entry that inflates a layout into its binding through the
 * inherited DataBindingUtil calls.
 */
package bindingutil;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

/** The app's entry to DataBindingUtil: inflate, setContentView, and inflate with a binding component. */
public class BindingInflater extends DataBindingUtil {
    /** The binding component (unused by the generated bindings) is ignored. */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent,
            Object component) {
        // Returns whatever inflate returns for the layout, parent and attach flag, cast to the
        // caller's binding type T.
        return inflate(inflater, layoutId, parent, attachToParent);
    }
}
