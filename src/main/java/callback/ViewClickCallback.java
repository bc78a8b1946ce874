/*
 * Shows a dialog of the first two sort labels. Picking one stores the matching key, updates the
 * sort text, sorts the artist list in place and rebuilds the grid.
 */
package callback;

import android.app.AlertDialog;
import android.view.View;

import java.util.Comparator;

import io.zenderen.zenderen.fragment.ArchiveAllArtistListFragment;
import io.zenderen.zenderen.models.ArchiveFilter;

/** Kind 11: the sort text of the artist grid; newest first ("date") or by name ("image", the logo order). */
public final class ViewClickCallback implements View.OnClickListener {
    public final int kind;
    public final ArchiveAllArtistListFragment fragment;

    public ViewClickCallback(int kind, ArchiveAllArtistListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ArchiveAllArtistListFragment f = fragment;
        // Labels and keys are matched by position, so sortKeyList must hold its keys in the same
        // order as sortLabelList.
        CharSequence[] labels = (CharSequence[]) ArchiveAllArtistListFragment.sortLabelList.subList(0, 2).toArray(new CharSequence[0]);
        new AlertDialog.Builder(f.activity).setItems(labels, (dialog, which) -> {
            // The key is stored even when the binding or list is missing, so the choice is kept
            // although nothing is redrawn.
            f.selectedSortKey = (String) ArchiveAllArtistListFragment.sortKeyList.get(which);
            if (f.binding == null || f.artistList == null) return;
            f.binding.txtSort.setText(labels[which]);
            // "date" sorts by artistNo descending, e.g. 7, 3, 1; any other key sorts artistName
            // ascending by String.compareTo, so capitals come before lowercase.
            f.artistList.sort(f.selectedSortKey.equals("date")
                    ? Comparator.comparingInt((Object a) -> ((ArchiveFilter) a).artistNo).reversed()
                    : Comparator.comparing((Object a) -> ((ArchiveFilter) a).artistName));
            f.setupArtistGrid();
        }).show();
    }
}
