// Stand-in for androidx.databinding.DataBindingUtil under another shrunk name (h = inflate); the work is in Z.d_2.
package b0;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class i_2 {
    public static androidx.databinding.ViewDataBinding h(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return Z.d_2.b(inflater, layoutId, parent, attachToParent);
    }
}
