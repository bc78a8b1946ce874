/*
 * Handles a pick in the artist home's action sheet. Both picks close the dialog and navigate with
 * artistNo. The detail pick also copies the artist's name, group name, image address, collection
 * count and total count into the Bundle.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import app.zenderen.callbacks.FragmentNavigator;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;

/**
 * A pick in the artist home's action sheet: the first item opens the artist's voice cards, any
 * other the artist's detail.
 */
public final class MemberInfoFragmentAction implements DialogInterface.OnClickListener {
    public final VoiceArtistHomeFragment fragment;

    public MemberInfoFragmentAction(VoiceArtistHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Bundle args = new Bundle();
        args.putInt("artistNo", fragment.artist.artistNo);
        // Only index 0 opens the card list; any other index opens the detail.
        if (which == 0) {
            FragmentNavigator.getInstance().navigate(R.id.nav_voicecardlist, args);
            return;
        }
        args.putString("artistName", fragment.artist.artistName);
        args.putString("artistGroupName", fragment.artist.artistGroupName);
        args.putString("artistImageUrl", fragment.artist.imageUrl);
        args.putInt("numCollection", fragment.artist.numCollection);
        args.putInt("numTotal", fragment.artist.numTotal);
        FragmentNavigator.getInstance().navigate(R.id.nav_voice_artist_detail, args);
    }
}
