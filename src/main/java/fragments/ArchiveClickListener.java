/*
 * Handles two clicks on the archive list screen, chosen by kind. Kind 0 asks the fragment for
 * storage permission. Any other kind shows a dialog of the first two sort labels and, on a new
 * choice, saves it and reloads the list.
 */
package fragments;

import android.app.AlertDialog;
import android.view.View;

import io.zenderen.zenderen.fragment.ArchiveListFragment;
import settings.AppSettings;

/** 0 the upload button (asks for the pictures), 1 the sort text (picks newest or most liked). */
public final class ArchiveClickListener implements View.OnClickListener {
    public final ArchiveListFragment fragment;
    public final int kind;

    public ArchiveClickListener(ArchiveListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            fragment.requestStoragePermission();
            return;
        }
        // Only the first two labels are offered. The chosen index selects from both sortKeys and
        // labels, so both lists must keep the same order.
        CharSequence[] labels = (CharSequence[]) ArchiveListFragment.sortLabels.subList(0, 2).toArray(new CharSequence[0]);
        new AlertDialog.Builder(fragment.activity).setItems(labels, (dialog, which) -> {
            String key = (String) ArchiveListFragment.sortKeys.get(which);
            // Choosing the sort already in effect returns at once and skips the reload.
            if (key.equals(AppSettings.getInstance().archiveSortType)) return;
            // The key is stored both in the settings and on the fragment, so the next fetch and
            // later screens agree.
            AppSettings.getInstance().archiveSortType = fragment.sortType = key;
            fragment.binding.textSort.setText(labels[which]);
            ArchiveListCallback.reload(fragment);
        }).show();
    }
}
