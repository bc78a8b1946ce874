/*
 * A LiveData observer for the cast address; each change is handled on its own, with no state kept
 * between values.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.R;

/** kind 2: the video's cast address arrived and is handed to the device's player for it; none shows the cast error. */
public final class PlayerVideoObserver implements androidx.lifecycle.Observer {
    public final PlayerVideoFragment fragment;
    public final int kind;

    public PlayerVideoObserver(PlayerVideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object url) {
        if (url == null) {
            com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.s().getString(R.string.video_cast_unavailable));
            return;
        }
        // The value is turned into text with toString and parsed as a Uri, so any non-null value
        // whose text is an address will open.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
    }
}
