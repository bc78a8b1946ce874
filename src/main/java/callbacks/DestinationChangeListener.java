/*
 * Mirrors a destination change onto the bottom bar by writing selectedItemId and the selected
 * flags directly.
 */
package callbacks;

import app.zenderen.callbacks.NavigationHelper;
import bindings.FragmentBinding;
import io.zenderen.zenderen.activity.MainActivity;

/** A new destination is shown: the bottom item of that destination, if any, is marked selected. */
public final class DestinationChangeListener {
    public final NavigationHelper helper;
    public final FragmentBinding binding;
    public final MainActivity activity;

    public DestinationChangeListener(NavigationHelper helper, FragmentBinding binding, MainActivity activity) {
        this.helper = helper;
        this.binding = binding;
        this.activity = activity;
    }

    public void onDestinationChanged(int destinationId) {
        // An id with no matching view in the bar leaves the bar exactly as it is.
        if (binding.bottomNavigation.findViewById(destinationId) == null) return;
        // Setting the field directly skips setSelectedItemId, so the bar's item listener is not
        // called for this change.
        binding.bottomNavigation.selectedItemId = destinationId;
        for (int i = 0; i < binding.bottomNavigation.getChildCount(); i++) {
            binding.bottomNavigation.getChildAt(i).setSelected(binding.bottomNavigation.getChildAt(i).getId() == destinationId);
        }
    }
}
