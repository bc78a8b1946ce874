/*
 * Receives values from the shop main screen's Rx streams for ShopMainFragment. A loaded category
 * list replaces pageItems and refills the adapter, and a load error is only logged. Both of these
 * clear initialLoadStarted and call updateListVisibility, so the screen leaves its loading state
 * whether the load succeeds or fails. A picked category becomes navigation arguments for
 * FragmentNavigator.
 */
package app.listeners;

import android.os.Bundle;
import android.util.Log;

import app.zenderen.callbacks.FragmentNavigator;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.zenderen.zenderen.models.OptionItem;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

/**
 * kind == 0: stores the loaded categories and refreshes the adapter.
 * kind == 2: a picked category opens its products.
 * otherwise: logs the load error.
 */
public final class ShopCategoryConsumer implements Consumer {
    public final int kind;
    public final ShopMainFragment fragment;

    public ShopCategoryConsumer(ShopMainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0: {
                ArrayList posts = (ArrayList) o;
                ShopMainFragment fragment = this.fragment;
                // Clearing before addAll makes a reload replace the list instead of appending to
                // it; the adapter's list is then refilled from pageItems and redrawn in full.
                fragment.pageItems.clear();
                fragment.pageItems.addAll(posts);
                // With no adapter yet, only pageItems is updated.
                if (fragment.listAdapter != null) {
                    ArrayList listAdapterItems = fragment.listAdapter.items;
                    listAdapterItems.clear();
                    listAdapterItems.addAll(fragment.pageItems);
                    fragment.listAdapter.notifyDataSetChanged();
                }
                fragment.initialLoadStarted = false;
                fragment.updateListVisibility();
                break;
            }
            case 2: {
                // A category of the list was picked: its products open in the main host.
                OptionItem category = (OptionItem) o;
                Bundle args = new Bundle();
                // The category's id and name travel under these two keys to the nav_shop_search
                // destination.
                args.putInt("category_no", category.id);
                args.putString("category_name", category.name);
                FragmentNavigator.getInstance().navigate(R.id.nav_shop_search, args);
                break;
            }
            default: {
                Throwable throwable = (Throwable) o;
                ShopMainFragment fragment = this.fragment;
                fragment.initialLoadStarted = false;
                Log.e("TAG_APP", "Failed to load shop categories", throwable);
                fragment.updateListVisibility();
                break;
            }
        }
    }
}
