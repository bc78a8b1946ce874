/*
 * Shows a two-choice sort dialog for either archive list fragment, chosen by kind. It writes the
 * chosen label on the clicked view and the matching key into the fragment, then reloads the list
 * from the start.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.fragment.ArchivePickListFragment;
import io.zenderen.zenderen.fragment.ArchiveSubListFragment;

import java.util.ArrayList;

/** The sort label of an archive list (12 picks, 13 sub list): a choice of sort reloads the list from its first page. */
public final class SortClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public SortClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ArrayList labels = kind == 12 ? ArchivePickListFragment.sortLabels : ArchiveSubListFragment.sortLabels;
        ArrayList keys = kind == 12 ? ArchivePickListFragment.sortKeys : ArchiveSubListFragment.sortKeyList;
        // Only the first two labels are offered, and both lists need at least two entries or get
        // throws.
        CharSequence[] items = new CharSequence[2];
        for (int i = 0; i < 2; i++) items[i] = (CharSequence) labels.get(i);
        new AlertDialog.Builder(view.getContext()).setItems(items, (dialog, which) -> {
            ((TextView) view).setText(items[which]);
            // Labels and keys share indexes: picking the second row (which = 1) shows label 1 and
            // uses key 1.
            String sort = (String) keys.get(which);
            if (kind == 12) {
                ArchivePickListFragment pick = (ArchivePickListFragment) fragment;
                pick.sortType = sort;
                pick.loadArchives(pick.selectedId, true);
            } else {
                ArchiveSubListFragment sub = (ArchiveSubListFragment) fragment;
                sub.sortType = sort;
                sub.loadArchives(true);
            }
        }).show();
    }
}
