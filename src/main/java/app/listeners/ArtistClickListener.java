/*
 * Opens the nav_voicecardlist destination for one artist through the FragmentNavigator singleton,
 * passing the artist's artistNo under the "artistNo" key. Both kind branches build the same bundle
 * and go to the same destination, so kind does not change what a click does.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import app.zenderen.callbacks.FragmentNavigator;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.models.ArtistItem;

public final class ArtistClickListener implements View.OnClickListener {
    public final int kind;
    public final VoiceCardMainFragment fragment;
    public final ArtistItem artist;

    public ArtistClickListener(VoiceCardMainFragment voiceCardMainFragment, ArtistItem artistItem, int kind) {
        this.kind = kind;
        this.fragment = voiceCardMainFragment;
        this.artist = artistItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ArtistItem artist = this.artist;
                // A new Bundle is built on each click, so each navigation carries only this
                // listener's artist number.
                Bundle bundle = new Bundle();
                bundle.putInt("artistNo", artist.artistNo);
                FragmentNavigator.getInstance().navigate(R.id.nav_voicecardlist, bundle);
                return;
            default:
                ArtistItem artist2 = this.artist;
                Bundle bundle2 = new Bundle();
                bundle2.putInt("artistNo", artist2.artistNo);
                FragmentNavigator.getInstance().navigate(R.id.nav_voicecardlist, bundle2);
                return;
        }
    }
}
