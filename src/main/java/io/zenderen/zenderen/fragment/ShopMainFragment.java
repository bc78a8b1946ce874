/*
 * Builds a shop screen from several network loads and shows them in one scrolling grid plus a
 * category list hosted by the main activity. onCreateView inflates the binding. onViewCreated then
 * requests two banner sets into LiveData, chains the main-product request, starts the first
 * product page and, once per started load, the category list. The four loaded flags decide through
 * updateViewState whether the grid or the loading view is shown, while page, isLoading and
 * hasNextPage gate the paged product requests. onDestroyView disposes the three held subscriptions
 * before dropping the binding, and binding users check for null.
 */
package io.zenderen.zenderen.fragment;

import position.PositionedItem;

import app.observers.ResponseObserver;

import sections.SectionList;

import app.adapter.BannerPagerAdapter;
import app.adapter.OptionAdapter;
import adapters.SectionAdapter;
import adapters.ItemAdapter;

import app.cardentry.ScrollPaginator;

import dao.AlbumDao;

import databinding.ShopMainBinding;

import app.listeners.BaseFragment;
import ui.PageObserver;
import ui.ShopBannerObserver;
import app.listeners.ShopCategoryConsumer;
import app.listeners.ShopItemDecoration;
import app.listeners.ShopSpanSizeLookup;

import mapper.ProductMapper;

import data.AlbumMapper;
import data.LiveDataSetter;

import bindingutil.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ZenderenApi;
import api.ProductApi;

import app.viewmodel.NoticeViewModel;

import com.google.gson.internal.sql.AppHelper;

import recycler.SectionItem;
import recycler.Section;
import recycler.ShopItemAnimator;

import utils.AppUtils;

import io.zenderen.zenderen.activity.MainActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import io.zenderen.zenderen.R;

public class ShopMainFragment extends BaseFragment {
   public ShopMainBinding binding;

   public SectionAdapter concatAdapter;
   public BannerPagerAdapter mainSectionAdapter;
   public BannerPagerAdapter middleSectionAdapter;
   public SectionAdapter bestHeaderAdapter;
   public ItemAdapter bestItemAdapter;
   public SectionAdapter newHeaderAdapter;
   public ItemAdapter newItemAdapter;

   /**
    * These lists belong to the fragment rather than the view, so their contents outlive a
    * destroyed view; onViewCreated hands non-empty banner lists back to the new banner adapters.
    */
   public final ArrayList mainItems = new ArrayList<>();
   public final ArrayList middleItems = new ArrayList<>();
    public final ArrayList bestItems = new ArrayList<>();
    public final ArrayList newItems = new ArrayList<>();
    public final ArrayList pageItems = new ArrayList<>();
    public OptionAdapter listAdapter;

    /**
     * Set when the category load starts and cleared by onDestroyView if that load was still
     * running, so a recreated view repeats only an unfinished load.
     */
    public boolean initialLoadStarted = false;
   /**
    * updateViewState reveals the grid only when all four of these flags are true.
    */
   public boolean mainLoaded = false;
   public boolean middleLoaded = false;
    public boolean bestLoaded = false;
    public boolean newLoaded = false;

    /**
     * One-based page counter that loadPage turns into a request offset of thirty items per page.
     */
    public int page = 1;
    public boolean isLoading = false;
    public boolean hasNextPage = true;

   /**
    * Each of these three handles is disposed in onDestroyView if it is still active.
    */
   public Disposable dataDisposable;
   public PageObserver pageObserver;
   public ResponseObserver mainObserver;

    // Maps a position of the combined adapter to the section holding it and the position inside that section.
    public static PositionedItem findItemAt(ShopMainFragment fragment, int position) {
        // Without a combined adapter there is nothing to map, and the method returns null.
        SectionAdapter adapter = fragment.concatAdapter;
        if (adapter != null) {
            ArrayList entries = ((SectionList) adapter.sectionList).entries;
            List sectionsList;
            // An empty section list skips the copy, and the loop below then falls through to null.
            if (entries.isEmpty()) {
                sectionsList = Collections.EMPTY_LIST;
            } else {
                ArrayList mapped = new ArrayList<>(entries.size());
                int size = entries.size();
                int index = 0;
                while (index < size) {
                    Object entry = entries.get(index);
                    index++;
                    mapped.add(((SectionItem) entry).section);
                }
                sectionsList = mapped;
            }
            for (Iterator iterator = Collections.unmodifiableList(sectionsList).iterator(); iterator.hasNext();) {
                Section current = (Section) iterator.next();
                int count = current.getItemCount();
                // Counts are subtracted in adapter order. With sections of 1, 1 and 6 items,
                // position 7 becomes 6, then 5, and lands in the third section at index 5. A
                // position past the total also yields null.
                if (position < count) {
                    return new PositionedItem(position, 1, current);
                }
                position -= count;
            }
        }
        return null;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, which the fragment framework
        // does itself.
        binding = (ShopMainBinding) BindingInflater.inflate(inflater, R.layout.fragment_shop_main, container, false);
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The subscriptions are disposed before the binding is cleared so that results still
        // pending stop arriving once the view is gone.
        // A load disposed before it answered no longer counts as running, so the recreated view
        // starts it again.
        if (dataDisposable != null && !dataDisposable.isDisposed()) {
            dataDisposable.dispose();
            initialLoadStarted = false;
        }
        if (pageObserver != null && !pageObserver.isDisposed()) {
            pageObserver.dispose();
            isLoading = false;
        }
        if (mainObserver != null && !mainObserver.isDisposed()) {
            mainObserver.dispose();
        }
        // Cleared last, after the subscriptions are disposed; updateViewState returns early on a
        // null binding.
        binding = null;
    }

    @Override
    public final void onViewCreated(
            View view,
            Bundle savedInstanceState) {
      // Each banner call is enqueued with a callback that fills its own LiveData, and the observer
      // registered through e(t(), …) receives the result.
      AlbumDao albumDao = noticeViewModel.albumDao;
      MutableLiveData mainBannerLiveData = new MutableLiveData();
      ((ZenderenApi) albumDao.zenderenApi).getShopBanner("MAIN")
                .enqueue(new LiveDataSetter(mainBannerLiveData, 1));
      mainBannerLiveData.e(t(), new ShopBannerObserver(this, 0));

      albumDao = noticeViewModel.albumDao;
      MutableLiveData middleBannerLiveData = new MutableLiveData();
      ((ZenderenApi) albumDao.zenderenApi).getShopBanner("MIDDLE")
                .enqueue(new LiveDataSetter(middleBannerLiveData, 1));
        middleBannerLiveData.e(t(), new ShopBannerObserver(this, 1));

        // 24dp is converted to pixels for the current display and handed to the item decoration as
        // the side margin.
        final int sideMargin = (int) AppHelper.dpToPx(activity, 24.0F);

      mainSectionAdapter = new BannerPagerAdapter(this);
      middleSectionAdapter = new BannerPagerAdapter(this);
      bestHeaderAdapter = new SectionAdapter(1, "BEST");
        bestItemAdapter = new ItemAdapter(activity, bestItems, this);
        newHeaderAdapter = new SectionAdapter(1, "NEW");
        newItemAdapter = new ItemAdapter(activity, newItems, this);
        SectionAdapter progressAdapter = new SectionAdapter(0, activity);

      // This order fixes the global positions that findItemAt walks, with the progress section
      // always last.
      concatAdapter = new SectionAdapter(new Section[]{
            mainSectionAdapter,
            bestHeaderAdapter,
            bestItemAdapter,
            middleSectionAdapter,
            newHeaderAdapter,
            newItemAdapter,
            progressAdapter
      });

        // Banner items kept from an earlier view are reapplied so the new adapters start
        // populated.
        if (!mainItems.isEmpty()) {
            mainSectionAdapter.setItems(mainItems);
        }
        if (!middleItems.isEmpty()) {
            middleSectionAdapter.setItems(middleItems);
        }

      // A two-column grid; the span lookup decides how many columns each position spans.
      GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
      layoutManager.setSpanSizeLookup(new ShopSpanSizeLookup(this));
      binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new ShopItemAnimator());
        binding.recyclerView.setAdapter(concatAdapter);
      binding.recyclerView.addItemDecoration(new ShopItemDecoration(this, sideMargin));
        binding.recyclerView.addOnScrollListener(new ScrollPaginator(9, this));

        // Load main products
        albumDao = noticeViewModel.albumDao;
        // The main-product response goes through a map, a flat map and another map. The work runs
        // on the io scheduler and the result is delivered on the main thread.
        Single single = ((ProductApi) albumDao.productApi).getMainProducts(2, AppUtils.getUserNo(), 10);
        ProductMapper products = new ProductMapper(11);
        SingleMap singleMap = new SingleMap(single, products);
        AlbumMapper albumMapper = new AlbumMapper(albumDao, 4);
        SingleFlatMap singleFlatMap = new SingleFlatMap(singleMap, albumMapper);
        AlbumMapper albumMapper2 = new AlbumMapper(albumDao, 5);
        Single request = new SingleMap(singleFlatMap, albumMapper2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

      ResponseObserver observer = new ResponseObserver(25, this);
      request.subscribe(observer);
      // The observer is kept so onDestroyView can dispose it if the response has not yet arrived.
      mainObserver = observer;

        // A first load resets paging to page 1 even if an earlier view had advanced it.
        loadPage(true);

        // The category list lives in the activity's layout, so it is set up only when that
        // activity and its binding exist.
        if (mainActivity != null && mainActivity.binding != null) {
            RecyclerView recyclerView = mainActivity.binding.layout.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            ShopCategoryConsumer productListener = new ShopCategoryConsumer(this, 2);
            listAdapter = new OptionAdapter(pageItems, productListener);
            // The selection is set to -1 before refresh so the list is drawn with that value.
            listAdapter.selectedId = -1;
            listAdapter.refresh();
            recyclerView.setAdapter(listAdapter);
            updateListVisibility();
        }

      // The category load is skipped while an earlier one is still running; its consumers clear
      // the flag when it answers, and onDestroyView when it is disposed.
      if (initialLoadStarted) {
         return;
      }
      // Marked before subscribing, so a second onViewCreated during the same load returns early
      // above.
      initialLoadStarted = true;

      albumDao = noticeViewModel.albumDao;
       Single loadSingle = albumDao.loadItems(0, new ArrayList<>());
        AlbumMapper mapper = new AlbumMapper(albumDao, 7);
        loadSingle = new SingleMap(loadSingle, mapper);

      // Category results and errors go to the two consumers, and the disposable is held for
      // onDestroyView.
      dataDisposable = loadSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopCategoryConsumer(this, 0), new ShopCategoryConsumer(this, 1));
    }

    public final void loadPage(boolean isFirstLoad) {
        // A running request blocks any new one. Once hasNextPage is false, only a first load may
        // run. For example, a scroll-triggered call after the last page returns here, while
        // loadPage(true) still resets and reloads.
        if (isLoading || (!hasNextPage && !isFirstLoad)) return;

        if (isFirstLoad) {
            page = 1;
            hasNextPage = true;
        }

        isLoading = true;
        NoticeViewModel noticeViewModel = this.noticeViewModel;
        // Page 1 gives offset 0 and page 3 gives offset 60, matching the page size of 30 passed
        // below.
        int offset = (page - 1) * 30;
        AlbumDao dao = noticeViewModel.albumDao;
        Single single = ((ProductApi) dao.productApi).getProducts(
                AppUtils.getUserNo(), "created_date", "desc", offset, 30);

        AlbumMapper mapper = new AlbumMapper(dao, 2);
        Single request = new SingleMap(single, mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The first-load flag goes to the observer so it can tell a fresh list from an appended
        // page.
        PageObserver observer = new PageObserver(this, isFirstLoad, 2);
        request.subscribe(observer);
        pageObserver = observer;
    }

    public final void updateListVisibility() {
        // Without the host activity's binding there is no list to show or hide.
        if (mainActivity == null || mainActivity.binding == null) return;

        // The list is hidden when there is no adapter or it holds no items.
        boolean hasData = listAdapter != null && listAdapter.items.size() > 0;
        mainActivity.binding.layout.recyclerView.setVisibility(
                hasData ? View.VISIBLE : View.GONE);
    }

    public final void updateViewState() {
        // A result arriving after onDestroyView finds no binding and changes nothing.
        if (binding == null) return;

        // Any section still loading keeps the loading view up and the grid hidden.
        boolean isAllLoaded = mainLoaded && middleLoaded && bestLoaded && newLoaded;
        if (isAllLoaded) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
