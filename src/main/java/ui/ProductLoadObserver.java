/*
 * Applies one page of search or category products to the fragment. The loading flag is cleared
 * before the binding check, so it is reset even after the view is gone.
 */
package ui;

import android.view.View;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;
import io.zenderen.zenderen.models.PageInfo;
import logging.AppLogger;

/**
 * A page of the search (0) or category (1) products: page 1 replaces the list, later pages add to
 * it; the count, the empty view and the loading view follow.
 */
public final class ProductLoadObserver extends DisposableSingleObserver<PageInfo> {
    public final ShopCategoryProductFragment fragment;
    public final int kind;

    public ProductLoadObserver(ShopCategoryProductFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(PageInfo products) {
        ShopCategoryProductFragment f = fragment;
        f.isLoading = false;
        if (f.binding == null) return;
        // The fragment's currentPage picks replace or append, e.g. page 1 clears the old results
        // while page 3 adds to them.
        if (f.currentPage == 1) f.items.clear();
        f.items.addAll(products.albums);
        f.totalPages = f.currentPage;
        // totalCount is set from the server's total before updateCountText runs.
        f.totalCount = products.total;
        f.adapter.g();
        f.updateCountText();
        f.binding.loadingView.setVisibility(View.GONE);
        // The empty view follows the whole list, not just this page.
        f.binding.emptyView.setVisibility(f.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.log(String.valueOf(e.getMessage()));
        fragment.isLoading = false;
        // A failed page keeps the items already shown.
        if (fragment.binding != null) fragment.binding.loadingView.setVisibility(View.GONE);
    }
}
