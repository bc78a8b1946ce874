/*
 * Observes an album's audio media and decides whether the sheet's listen row can be used. Each
 * change works out from either a List or an ApiResponse whether media exists. When it does, the
 * row's button gets a listener built from the dialog, the item and the context.
 */
package support;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import api.ApiResponse;
import app.observers.InfoDialogCloseListener;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.SelectableItem;
import java.util.ArrayList;
import java.util.List;
import utils.AppUtils;

/**
 * The album's AUDIO media for the sheet's listen row: with media the row shows, and listening
 * closes the sheet and opens the album in the card viewer; without media the row stays hidden.
 */
public final class AlbumAudioObserver implements androidx.lifecycle.Observer {
    public final AlbumListFragment fragment;
    public final ArrayList servicePackages;
    public final TextView listenButton;
    public final View listenLayout;
    public final Dialog dialog;
    public final Context context;
    public final SelectableItem item;

    public AlbumAudioObserver(AlbumListFragment fragment, ArrayList servicePackages, TextView listenButton, View listenLayout,
            Dialog dialog, Context context, SelectableItem item) {
        this.fragment = fragment;
        this.servicePackages = servicePackages;
        this.listenButton = listenButton;
        this.listenLayout = listenLayout;
        this.dialog = dialog;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onChanged(Object value) {
        // A List counts only if it is not empty. An ApiResponse counts only if isSuccess holds and
        // its data is non-null. Any other value, including null, means there is no media.
        boolean hasMedia = value instanceof List ? !((List) value).isEmpty()
                : value instanceof ApiResponse && AppUtils.isSuccess((ApiResponse) value) && ((ApiResponse) value).getData() != null;
        // Visibility is reset on every change, so a later empty answer hides a row that an earlier
        // answer had shown.
        listenLayout.setVisibility(hasMedia ? View.VISIBLE : View.GONE);
        if (hasMedia) {
            // The listener is attached only when there is media; a hidden row keeps whatever
            // listener it already had.
            listenButton.setOnClickListener(new InfoDialogCloseListener(dialog, item, context, 14));
        }
    }
}
