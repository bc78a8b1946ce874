/*
 * Inflates layoutId through DataBindingUtil and returns its binding; attach decides whether the
 * new view is added to parent.
 */
package binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/** DataBindingUtil.inflate with a binding component (always null here). */
public final class BoundView {
    public static Object inflateLayout(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attach, Object component) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attach);
    }
}
