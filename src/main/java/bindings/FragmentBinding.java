/*
 * Adds nothing to ActivityMainBinding; it is built from the same root.
 */
package bindings;

import android.view.View;

import app.binding.ActivityMainBinding;

public class FragmentBinding extends ActivityMainBinding {
    public FragmentBinding(View root) {
        super(root);
    }
}
