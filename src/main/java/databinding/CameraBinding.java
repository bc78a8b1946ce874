/*
 * Wraps the root view only; callers reach any children through root.
 */
package databinding;

import android.view.View;

public class CameraBinding extends androidx.databinding.ViewDataBinding {
    public final View root;

    public CameraBinding(View root) {
        super(root);
        this.root = root;
    }
}
