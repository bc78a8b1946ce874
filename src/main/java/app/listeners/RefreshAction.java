package app.listeners;

import android.view.View;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.models.LibraryPage;

/** The library reloaded for a retry (page 1): its stored items are collected again and the choice is offered again. */
public final class RefreshAction implements androidx.lifecycle.H_2 {
    public final LibraryListFragment fragment;
    public final int page;
    public final int kind;

    public RefreshAction(LibraryListFragment fragment, int page, int kind) {
        this.fragment = fragment;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void b(Object value) {
        fragment.binding.loadingView.setVisibility(View.GONE);
        if (value == null) {
            com.google.gson.internal.sql.a_2.j0(fragment.activity, fragment.requireResources().getString(R.string.error_server_empty));
            return;
        }
        fragment.applyResponse((LibraryPage) value, true);
    }
}
