/*
 * One listener class serves two buttons chosen by type. second carries what the click acts on: the
 * MainActivity that starts the search screen for 16, or the FragmentBinding whose drawer opens for
 * any other type.
 */
package observers;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import bindings.FragmentBinding;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.ShopSearchActivity;

/** 16: the toolbar's search button opens the shop search; 17: the menu button opens the side drawer. */
public final class PairClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public PairClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        // Any type other than 16, not only 17, takes the drawer branch, so second must then be a
        // FragmentBinding or the cast throws.
        if (type == 16) {
            MainActivity activity = (MainActivity) second;
            activity.startActivity(new Intent(activity, ShopSearchActivity.class));
        } else {
            ((FragmentBinding) second).drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
