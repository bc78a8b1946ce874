/*
 * Handles one tap on the album sheet's detail action: it dismisses the sheet, puts the album
 * number in a Bundle, and navigates to the album detail destination through the shared
 * FragmentNavigator instance.
 */
package support;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.zenderen.callbacks.FragmentNavigator;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.SelectableItem;

/** The album sheet's detail action: the sheet closes and the album's detail screen opens. */
public final class AlbumDetailClickListener implements View.OnClickListener {
    public final AlbumListFragment fragment;
    public final Dialog dialog;
    public final Context context;
    public final SelectableItem item;
    public final int position;

    public AlbumDetailClickListener(AlbumListFragment fragment, Dialog dialog, Context context, SelectableItem item, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.context = context;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // dismiss runs before the Bundle is built, so the sheet closes even if the navigation
        // after it throws.
        dialog.dismiss();
        Bundle args = new Bundle();
        // The detail screen receives only the album number, under the key album_no.
        args.putInt("album_no", item.albumNo);
        FragmentNavigator.getInstance().navigate(R.id.nav_main_album_detail, args);
    }
}
