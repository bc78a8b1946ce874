/*
 * Lists products for one shop category or for a search query in a paged RecyclerView that switches
 * between a two-column grid and a single-column list. O reads the category number, name, type and
 * search query from A and sets the title. It then builds ProductAdapter over items, attaches
 * ScrollPaginator, picks the sort label that matches the stored sort field and makes the first
 * loadProducts call. loadProducts builds a request from currentPage, categoryNo or searchQuery and
 * the stored sort field, and hands the mapped result to ProductLoadObserver. That observer and the
 * paginator receive the fragment itself, so they share its paging fields. K marks the current
 * category in the main activity's category list and refreshes the count, and F disposes the last
 * request before dropping binding.
 */
package io.zenderen.zenderen.fragment;

import app.adapter.OptionAdapter;
import adapters.ProductAdapter;

import config.AppPreferences;

import app.cardentry.ScrollPaginator;
import app.cardentry.GridSpacingItemDecoration;

import dao.AlbumDao;

import databinding.ShopCategoryProductBinding;
import bindings.FragmentBinding;

import ui.ShopCategoryClickListener;
import ui.ProductLoadObserver;
import app.listeners.BaseFragment;

import api.ApiService;

import mapper.ResponseMapper;

import utils.AppUtils;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.sql.AppHelper;


import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class ShopCategoryProductFragment extends BaseFragment {

    public ShopCategoryProductBinding binding;
    public ProductAdapter adapter;
    /**
     * The same list object is passed to ProductAdapter in O, so the adapter is built on the list
     * this fragment holds.
     */
    public final ArrayList items = new ArrayList<>();
    public int categoryNo;
    public String categoryName;
    public String categoryType;
    /**
     * Set only when a non-empty search_query argument is present; it decides the title and which
     * request loadProducts sends.
     */
    public boolean isSearch = false;
    public String searchQuery;

    /**
     * Starts true because O always lays the list out as a grid first; toggleLayout flips it.
     */
    public boolean isGridView = true;
    /**
     * Static, so every instance shares these lists; O clears them before refilling so repeated
     * calls do not add duplicates, and keys and texts line up by index.
     */
    public static final ArrayList<String> sortLabelKeys = new ArrayList<>();
    public static final ArrayList<String> sortLabelTexts = new ArrayList<>();
    /**
     * Set true when a request is sent and false when loadProducts finds no further page to fetch.
     */
    public boolean isLoading = false;
    public int totalCount = 0;
    /**
     * With currentPage at 1 and totalPages at 0, the first loadProducts call passes the totalPages
     * < currentPage check and sends a request.
     */
    public int currentPage = 1;
    public int totalPages = 0;
    /**
     * Kept so that F can dispose the most recent request before binding is cleared.
     */
    public DisposableSingleObserver currentObserver;


    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = (ShopCategoryProductBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_category_product, container, false);
        return binding.y;
    }

    @Override
    public final void F() {
        this.a0 = true;
        // Null until the first request has been made.
        if (currentObserver != null) {
            currentObserver.dispose();
        }
        this.binding = null;
    }

    @Override
    public final void K() {
        this.a0 = true;
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            FragmentBinding mainBinding = mainActivity.binding;
            if (mainBinding != null) {
                RecyclerView.Adapter categoryAdapter = mainBinding.shopMenu.categoryList.getAdapter();
                if (categoryAdapter instanceof OptionAdapter) {
                    OptionAdapter optionAdapter = (OptionAdapter) categoryAdapter;
                    // During a search no category is marked, so -1 is used in place of categoryNo.
                    optionAdapter.selectedId = isSearch ? -1 : categoryNo;
                    optionAdapter.g();
                }
            }
        }
        // Runs on every call to K, so the count shown reflects totalCount at that moment.
        updateCountText();
    }

    @Override
    public final void O(View view, Bundle bundle) {
        if (A != null) {
            // A missing category_no reads as 0; if A itself is null, all of these fields keep
            // their defaults and isSearch stays false.
            categoryNo = A.getInt("category_no", 0);
            categoryName = A.getString("category_name");
            searchQuery = A.getString("search_query");
            categoryType = A.getString("category_type");

            // An empty query counts as no search, so the title falls through to the artist or
            // category branches.
            isSearch = (searchQuery != null && !searchQuery.isEmpty());
            
            // A search takes precedence; "ARTIST >" is used only for exactly "ARTIST" with a
            // non-empty name; with neither a query nor a name, the title keeps its layout text.
            if (isSearch) {
                binding.titleText.setText("SEARCH > " + searchQuery);
            } else if ("ARTIST".equals(categoryType) && categoryName != null && !categoryName.isEmpty()) {
                binding.titleText.setText("ARTIST > " + categoryName);
            } else if (categoryName != null && !categoryName.isEmpty()) {
                binding.titleText.setText("CATEGORY > " + categoryName);
            }
        }

        adapter = new ProductAdapter(activity, items, this);
        binding.productList.setAdapter(adapter);
        binding.productList.j(new ScrollPaginator(8, this));

        // Applied here so that the starting layout matches isGridView being true.
        setGridLayout();

        binding.gridButton.setOnClickListener(new ShopCategoryClickListener(this, 0));
        binding.listButton.setOnClickListener(new ShopCategoryClickListener(this, 1));

        // The two arrays pair by position: entry 0 is the latest option and entry 1 the
        // highest-price option, both as key and as display text.
        int[] sortModes = new int[] {
            R.string.shop_category_option_label_latest_key,
            R.string.shop_category_option_label_highest_price_key
        };
        int[] sortModeTexts = new int[] {
            R.string.shop_category_option_label_latest,
            R.string.shop_category_option_label_highest_price
        };

        sortLabelKeys.clear();
        sortLabelTexts.clear();
        // The bound 2 matches the length of both arrays; if the stored sortField equals neither
        // key, sortText keeps the text it already had.
        for (int i = 0; i < 2; i++) {
            sortLabelKeys.add(activity.getResources().getString(sortModes[i]));
            sortLabelTexts.add(activity.getResources().getString(sortModeTexts[i]));

            if (sortLabelKeys.get(i).equals(AppPreferences.getInstance().sortField)) {
                binding.sortText.setText(sortLabelTexts.get(i));
            }
        }

        binding.sortText.setOnClickListener(new ShopCategoryClickListener(this, 2));

        AppHelper.tintAccent(activity, binding.actionView);

        // false leaves currentPage and totalPages as they are.
        loadProducts(false);
    }

    public final void clearItemDecorations() {
        // The loop can only end when getItemDecorationCount reaches 0, so when this method returns
        // the caller adds its decoration to an empty list and spacing from an earlier layout is
        // not kept.
        while (binding.productList.getItemDecorationCount() > 0) {
            RecyclerView view = binding.productList;
            int itemDecorationCount = view.getItemDecorationCount();
            if (itemDecorationCount <= 0) {
                throw new IndexOutOfBoundsException("0 is an invalid index for size " + itemDecorationCount);
            }
            int currentDecorationCount = view.getItemDecorationCount();
            if (currentDecorationCount <= 0) {
                throw new IndexOutOfBoundsException("0 is an invalid index for size " + currentDecorationCount);
            }
            view.e0((RecyclerView.ItemDecoration) view.J.get(0));
        }
    }

    public final void loadProducts(boolean isLoadMore) {
        // true restarts paging at page 1 with totalPages 0, which guarantees the check below
        // passes and a request is sent.
        if (isLoadMore) {
            currentPage = 1;
            totalPages = 0;
        }

        // For example, with totalPages 0 and currentPage 1 a request goes out; once totalPages is
        // at least currentPage, only the loading view is hidden.
        if (this.totalPages < this.currentPage) {
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            isLoading = true;
            AlbumDao repository = noticeViewModel.albumDao;
            String sortField = AppPreferences.getInstance().sortField;
            // Product names sort ascending, everything else descending
            String sortOrder = !sortField.equals("product_name") ? "desc" : "asc";
            int memberNo = AppUtils.getMemberNo();
            if (isSearch) {
                // The offset is (currentPage - 1) * 30 with 30 items per request: page 1 starts at
                // 0 and page 4 starts at 90.
                Single single = ((ApiService) repository.api).searchProducts(memberNo, searchQuery, sortField, sortOrder, (currentPage - 1) * 30, 30);
                // subscribeOn(Schedulers.io()) keeps the call off the calling thread; the search
                // path uses mapper mode 3 with observer mode 0, and the category path uses 1 and
                // 1.
                Single mapped = new SingleMap<>(single, new ResponseMapper(repository, 3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a());
                DisposableSingleObserver observer = new ProductLoadObserver(this, 0);
                mapped.subscribe(observer);
                // Only the latest observer is kept, so F disposes just that one.
                currentObserver = observer;
            } else {
                Single single = ((ApiService) repository.api).getCategoryProducts(memberNo, categoryNo, sortField, sortOrder, (currentPage - 1) * 30, 30);
                Single mapped = new SingleMap<>(single, new ResponseMapper(repository, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a());
                DisposableSingleObserver observer = new ProductLoadObserver(this, 1);
                mapped.subscribe(observer);
                currentObserver = observer;
            }
        } else {
            binding.loadingView.setVisibility(View.GONE);
            isLoading = false;
        }
    }

    public final void setGridLayout() {
        // 16 dp is converted to pixels for the device's density before being passed to the
        // two-column decoration.
        int spacing = (int) AppHelper.dpToPx(activity, 16.0F);
        clearItemDecorations();
        binding.productList.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.productList.i(new GridSpacingItemDecoration(2, spacing, true));
        adapter.gridMode = true;
        adapter.g();
    }

    public final void toggleLayout() {
        // Icons and layout follow the new value: true restores the two-column grid through
        // setGridLayout, and false sets a vertical LinearLayoutManager.
        isGridView = !isGridView;
        if (isGridView) {
            binding.listButton.setImageDrawable(activity.getDrawable(R.drawable.category_item_view_btn_unselected));
            binding.gridButton.setImageDrawable(activity.getDrawable(R.drawable.category_grid_view_btn));
            setGridLayout();
        } else {
            binding.listButton.setImageDrawable(activity.getDrawable(R.drawable.category_item_view_btn_selected));
            binding.gridButton.setImageDrawable(activity.getDrawable(R.drawable.category_grid_view_btn_unselected));
            // Decorations are cleared before the list decoration is added, as in setGridLayout, so
            // the grid spacing does not carry over into list mode.
            clearItemDecorations();
            binding.productList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            binding.productList.i(new GridSpacingItemDecoration(1, 0, false));
            adapter.gridMode = false;
            adapter.g();
        }
    }

    public final void updateCountText() {
        // binding is null once F has run, so this check stops a late call from failing.
        if (binding != null) {
            // The number comes first and the string resource follows it, so a total of 42 is shown
            // as 42 followed by the shop_category_total_count text.
            binding.countText.setText(totalCount + s().getString(R.string.shop_category_total_count));
        }
    }
}
