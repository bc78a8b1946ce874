/*
 * Serves both as a LiveData observer and, for kind 5, as the click listener it installs; null
 * values are ignored for both kinds. Kind 5 only wires the header's action button once the detail
 * arrives, and a click then opens the card viewer at the album number the fragment holds. Every
 * other kind treats the value as an AlbumModel and updates a MemberInfoFragment.
 */
package app.observers;

import android.os.Bundle;
import android.view.View;

import app.zenderen.callbacks.FragmentNavigator;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.AlbumDetailFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.models.AlbumModel;

/**
 * A second answer for a screen that already shows the first. kind 5: the album's detail came,
 * so the header's button opens the album's cards; 6: the member fetched again replaces the
 * e-mail and linked account the screen compares with, and the save button follows.
 */
public final class PairObserver implements androidx.lifecycle.Observer, View.OnClickListener {
    public final int kind;
    public final Object fragment;
    public final Object first;

    public PairObserver(int kind, Object fragment, Object first) {
        this.kind = kind;
        this.fragment = fragment;
        this.first = first;
    }

    @Override
    public void onChanged(Object value) {
        if (value == null) {
            return;
        }
        if (kind == 5) {
            ((AlbumDetailFragment) fragment).binding.actionButton.setOnClickListener(this);
            return;
        }
        MemberInfoFragment memberInfoFragment = (MemberInfoFragment) fragment;
        AlbumModel member = (AlbumModel) value;
        // The fetched e-mail becomes the new baseline, and updateSaveButton runs last so it works
        // from both new values.
        memberInfoFragment.originalEmail = member.email;
        memberInfoFragment.memberInfo.linkedAccountId = member.linkedAccountId;
        memberInfoFragment.updateSaveButton();
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        args.putInt("album_no", ((AlbumDetailFragment) fragment).albumNo);
        // Card number 0 travels with the album number, the same pair the register screen's
        // ClickListener returns.
        args.putInt("card_no", 0);
        FragmentNavigator.getInstance().navigate(R.id.nav_main_swiper, args);
    }
}
