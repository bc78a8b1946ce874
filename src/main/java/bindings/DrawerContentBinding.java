/*
 * Drawer panel binding. panel is the root itself, so it never differs from the view passed in, and
 * bind just calls the constructor.
 */
package bindings;

import android.view.View;

import io.zenderen.zenderen.R;

public class DrawerContentBinding extends androidx.databinding.ViewDataBinding {
    public final View closeButton;
    public final View panel;

    public DrawerContentBinding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.close_button);
        panel = root;
    }

    public static DrawerContentBinding bind(View root) {
        return new DrawerContentBinding(root);
    }
}
