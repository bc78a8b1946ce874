/*
 * A back-press callback registered as enabled; whenever back is dispatched to it, it closes the
 * playlist activity with its result, whatever its kind.
 */
package ui;

import androidx.activity.OnBackPressedCallback;
import io.zenderen.zenderen.activity.PlaylistActivity;

/** Back on the playlist screen closes it with its result (kind 1). */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final PlaylistActivity activity;

    public BackPressedCallback(int kind, PlaylistActivity activity) {
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.closeWithResult();
    }
}
