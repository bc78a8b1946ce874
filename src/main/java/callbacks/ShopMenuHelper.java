/*
 * Sets up the category list at once with an empty adapter, then fetches categories on an io thread
 * and fills the adapter on the main thread when the reply succeeds.
 */
package callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import api.ProductApi;
import app.adapter.OptionAdapter;
import handlers.DaoHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.OptionItem;
import network.ApiClient;
import utils.AppUtils;

/** Fills the shop's side menu with the top-level product categories. */
public final class ShopMenuHelper {
    public static void setup(MainActivity activity) {
        RecyclerView list = activity.binding.shopMenu.categoryList;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // Attached empty so the list has an adapter before the network reply; the reply later
        // fills this same adapter's items.
        OptionAdapter adapter = new OptionAdapter(new ArrayList<>(), null);
        list.setAdapter(adapter);
        ApiClient.getInstance().create(ProductApi.class).getCategories(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // An unsuccessful body leaves the list empty, and a network error is only
                    // logged, with no retry.
                    if (!AppUtils.isSuccess(body)) return;
                    adapter.items.clear();
                    adapter.items.addAll(DaoHolder.list(body, OptionItem.class));
                    // notifyDataSetChanged redraws every row, since the whole list was replaced.
                    adapter.notifyDataSetChanged();
                }, error -> android.util.Log.e("TAG_APP", "Failed to load shop categories", error));
    }
}
