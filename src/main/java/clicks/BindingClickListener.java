/*
 * Every click closes the drawer at the start edge of the binding's drawer layout; Gravity.START is
 * the left edge in left-to-right layouts and the right edge in right-to-left ones.
 */
package clicks;

import android.view.Gravity;
import android.view.View;

import app.binding.ActivityMainBinding;

/** Click handlers that act on the main activity's binding; 20 closes the side drawer. */
public final class BindingClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityMainBinding binding;

    public BindingClickListener(int type, ActivityMainBinding binding) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        binding.drawerLayout.closeDrawer(Gravity.START);
    }
}
