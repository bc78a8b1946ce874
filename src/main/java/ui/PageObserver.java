/*
 * Applies one page of products to the shop main fragment. The loading flag is cleared in both
 * outcomes, and the view state is refreshed afterwards.
 */
package ui;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.ShopMainFragment;
import java.util.List;
import logging.AppLogger;

/**
 * A page of the shop's newest products (30 a page): a first load replaces the list, later pages
 * add to it, and a short page ends the paging (kind 2).
 */
public final class PageObserver extends DisposableSingleObserver<List> {
    public final ShopMainFragment fragment;
    public final boolean isFirstLoad;
    public final int kind;

    public PageObserver(ShopMainFragment fragment, boolean isFirstLoad, int kind) {
        this.fragment = fragment;
        this.isFirstLoad = isFirstLoad;
        this.kind = kind;
    }

    @Override
    public void onSuccess(List products) {
        ShopMainFragment f = fragment;
        f.isLoading = false;
        if (isFirstLoad) f.newItems.clear();
        f.newItems.addAll(products);
        // Exactly 30 items means more may follow, e.g. a page of 30 keeps paging on while a page
        // of 12 ends it; page still advances after a short page.
        f.hasNextPage = products.size() == 30;
        f.page++;
        // bestLoaded is set on failure too, so the view state never waits on a page that failed.
        f.bestLoaded = true;
        f.newItemAdapter.g();
        f.updateViewState();
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.log(String.valueOf(e.getMessage()));
        fragment.isLoading = false;
        fragment.bestLoaded = true;
        fragment.updateViewState();
    }
}
