/*
 * Drives the pick list in two steps, chosen by kind. Kind 0 receives the filters, builds the
 * adapter and layout, then loads picks with id 0. Other kinds clear isLoading, append a page of
 * archives and update the count.
 */
package fragments;

import java.util.ArrayList;

import adapters.ArchiveListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.zenderen.zenderen.fragment.ArchivePickListFragment;
import io.zenderen.zenderen.models.ArchivePage;

/** 0 the artist filters arrived (the list is set up and all picks load), 1/2 a page of picks arrived. */
public final class PickResultObserver implements androidx.lifecycle.Observer {
    public final ArchivePickListFragment fragment;
    public final int kind;

    public PickResultObserver(ArchivePickListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ArchivePickListFragment f = fragment;
        // Both steps do nothing once the view has been destroyed.
        if (f.binding == null) return;
        if (kind == 0) {
            // A null filter result becomes an empty list, so later code never sees null.
            f.filterItems = value == null ? new ArrayList() : (ArrayList) value;
            f.listAdapter = new ArchiveListAdapter(f.activity, f.items, f, f.archiveViewModel);
            f.listAdapter.launcher = f.launcher;
            f.binding.recyclerList.setLayoutManager(new LinearLayoutManager(f.binding.recyclerList.getContext()));
            f.binding.recyclerList.setAdapter(f.listAdapter);
            // The adapter must be attached before this load, since loaded items go into the same
            // items list the adapter was given.
            f.loadArchives(0, true);
            return;
        }
        f.isLoading = false;
        // A null page, which means a failed request, leaves the items as they were.
        if (value == null) return;
        f.archivePage = (ArchivePage) value;
        f.items.addAll(f.archivePage.list);
        f.updateCount();
    }
}
