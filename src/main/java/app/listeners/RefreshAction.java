/*
 * A LiveData observer for one page of the library; page records which page it watches, so kind 2
 * can move on to the next one. Each answer first hides loadingView and passes the page to
 * applyResponse, flagged when kind is 1. Kind 2 then observes page + 1 with a new RefreshAction.
 * registerCard is called only when isMore is false and itemIds has collected at least one item.
 */
package app.listeners;

import android.view.View;

import app.observers.ResponseObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.models.LibraryPage;

/**
 * A page of the member's library. Kind 1, the check on entering: page 1 decides whether the import
 * is offered. Kind 2, the import: each page's items are collected, then the next page is read, and
 * after the last one a playlist is made for them (ResponseObserver kind 17 adds them).
 */
public final class RefreshAction implements androidx.lifecycle.Observer {
    public final LibraryListFragment fragment;
    public final int page;
    public final int kind;

    public RefreshAction(LibraryListFragment fragment, int page, int kind) {
        this.fragment = fragment;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        fragment.binding.loadingView.setVisibility(View.GONE);
        if (value == null) {
            // A null page ends the chain with an error toast, and the items gathered so far are
            // not registered.
            com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.requireResources().getString(R.string.error_server_empty));
            return;
        }
        LibraryPage response = (LibraryPage) value;
        fragment.applyResponse(response, kind == 1);
        if (kind == 1) {
            return;
        }
        if (response.isMore) {
            fragment.binding.loadingView.setVisibility(View.VISIBLE);
            // Example: page 3 with isMore true shows the loading view again and observes page 4
            // with a new kind 2 RefreshAction.
            fragment.memberViewModel.loadLibrary(fragment.activity, page + 1).observe(fragment.t(), new RefreshAction(fragment, page + 1, 2));
            return;
        }
        if (!fragment.itemIds.isEmpty()) {
            fragment.downloadViewModel.registerCard(fragment.getString(R.string.library_import_name), "")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver(17, fragment));
        }
    }
}
