/*
 * Appends each delivered page of bookmarks to the fragment's shared list. The first delivery
 * builds the adapter and layout manager, and later ones only ask the existing adapter to refresh.
 */
package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.lifecycle.Observer;

import adapters.BookmarkAdapter;
import io.zenderen.zenderen.fragment.MemberBookmarkFragment;
import io.zenderen.zenderen.models.BookmarkResult;

/** Kind 17: a page of bookmarks is added to the list, which is set up with the first page. */
public final class ResultObserver implements Observer {
    public final int kind;
    public final MemberBookmarkFragment fragment;

    public ResultObserver(int kind, MemberBookmarkFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // Cleared before the checks, so a null page or a missing binding still lets the next page
        // be requested.
        fragment.isLoading = false;
        BookmarkResult page = (BookmarkResult) value;
        if (page == null || fragment.binding == null) return;
        // The latest page replaces the stored result, while its items accumulate in items across
        // pages.
        fragment.bookmarkData = page;
        if (page.items != null) fragment.items.addAll(page.items);
        if (fragment.listAdapter == null) {
            fragment.listAdapter = new BookmarkAdapter(fragment.activity, fragment.items, fragment);
            fragment.binding.recyclerBookmarks.setLayoutManager(new LinearLayoutManager(fragment.binding.recyclerBookmarks.getContext()));
            fragment.binding.recyclerBookmarks.setAdapter(fragment.listAdapter);
        } else {
            fragment.listAdapter.g();
        }
    }
}
