/*
 * Handles taps on the voice artist home screen. Action 0 opens an action sheet of the fragment's
 * action items, 1 opens the artist detail screen with the artist's fields as arguments, and any
 * other value goes back.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import app.zenderen.callbacks.FragmentNavigator;
import app.util.ViewUtils;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.R;

public final class VoiceArtistHomeClickListener implements View.OnClickListener {

    public final VoiceArtistHomeFragment fragment;

    public final int action;

    public VoiceArtistHomeClickListener(VoiceArtistHomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0:
                ViewUtils.showActionSheet(fragment.hostContext, fragment.actionItems, new MemberInfoFragmentAction(fragment));
                break;
            case 1:
                fragment.getClass();
                Bundle args = new Bundle();
                // All six arguments are read from fragment.artist, which must be non-null here.
                args.putInt("artistNo", fragment.artist.artistNo);
                args.putString("artistName", fragment.artist.artistName);
                args.putString("artistGroupName", fragment.artist.artistGroupName);
                args.putString("artistImageUrl", fragment.artist.imageUrl);
                args.putInt("numCollection", fragment.artist.numCollection);
                args.putInt("numTotal", fragment.artist.numTotal);
                FragmentNavigator.getInstance().navigate(R.id.nav_voice_artist_detail, args);
                break;
            default:
                // Defers to the activity's own back handling.
                fragment.activity.onBackPressed();
        }
    }
}
