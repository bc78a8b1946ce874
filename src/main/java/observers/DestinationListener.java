/*
 * Forwards each destination id unchanged to the activity's uiHelper, whatever its type.
 * IntroNavigator calls it from onDestinationChanged.
 */
package observers;

import io.zenderen.zenderen.activity.MainActivity;

/** Each new destination of the main host updates the toolbar and bars for it. */
public final class DestinationListener {
    public final MainActivity activity;
    public final int type;

    public DestinationListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void onDestinationChanged(int destinationId) {
        activity.uiHelper.onDestinationChanged(destinationId);
    }
}
