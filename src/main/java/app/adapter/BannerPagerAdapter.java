/*
 * Shows a banner carousel as at most one outer row holding a ViewPager2 and a page indicator.
 * setItems copies the banners, repeats them three times into loopItems and builds a
 * ShopImageAdapter over that longer list. onBindViewHolder attaches that adapter to the pager,
 * sets swipe and indicator state from the real banner count, and registers an
 * InfiniteScrollPageListener when there is more than one banner. pageCallback outlives each bind
 * so the next bind can unregister the old listener first.
 */
package app.adapter;

import databinding.ItemBannerPagerBinding;
import indicator.IndicatorConfig;
import bindingutil.BindingInflater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.zenderen.zenderen.models.BannerItem;

import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemHolder;
import io.zenderen.zenderen.R;

public final class BannerPagerAdapter extends ItemAdapter {

    public final ShopMainFragment fragment;
    /**
     * Pages actually handed to the inner adapter: items three times over, so its size is 3 ×
     * itemCount.
     */
    public final ArrayList<BannerItem> loopItems = new ArrayList<>();
    public final ArrayList<BannerItem> items = new ArrayList<>();
    /**
     * Number of real banners, set by setItems; the start page and indicator size use this, not
     * loopItems.size().
     */
    public int itemCount = 0;

    public ShopImageAdapter pageAdapter;
    /**
     * Listener added by the latest bind that had more than one banner; kept so a rebind can remove
     * it before adding a new one.
     */
    public InfiniteScrollPageListener pageCallback;

    public BannerPagerAdapter(ShopMainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        // The whole carousel is one row, shown only when there is at least one banner.
        return itemCount > 0 ? 1 : 0;
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new IndicatorViewHolder(
                this, (ItemBannerPagerBinding) BindingInflater.inflate(inflater, R.layout.item_banner_pager, parent, false));
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        IndicatorViewHolder indicatorHolder = (IndicatorViewHolder) holder;
        // Null when setItems last saw no banners, in which case binding leaves the row untouched.
        ShopImageAdapter pageAdapter = this.pageAdapter;
        int count = itemCount;
        if (pageAdapter != null) {
            ItemBannerPagerBinding binding = indicatorHolder.binding;
            ViewPager2 pager = binding.pager;

            // Drop the callback registered by an earlier bind.
            BannerPagerAdapter outerAdapter = indicatorHolder.owner;

            if (outerAdapter.pageCallback != null) {
                ((ArrayList) pager.w.b).remove(outerAdapter.pageCallback);
            }
            pager.setAdapter(pageAdapter);
            pager.setClipChildren(false);

            IndicatorView indicatorView = binding.indicator;
            if (count > 1) {
                pager.setUserInputEnabled(true);
                pager.setOffscreenPageLimit(3);
                indicatorView.setVisibility(View.VISIBLE);
            } else {
                pager.setUserInputEnabled(false);
                pager.setOffscreenPageLimit(1);
                indicatorView.setVisibility(View.GONE);
            }

            // Starts on the first banner of the middle copy: with 4 banners there are 12 pages and
            // page 4 is items[0], leaving a full copy on each side.
            pager.setCurrentItem(count, false);
            if (pager.getChildCount() > 0) {
                pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
                View child = pager.getChildAt(0);
                RecyclerView recyclerView = (RecyclerView) child;
                recyclerView.setClipToPadding(false);
                recyclerView.setItemAnimator(null);
            }

            Context context = pager.getContext();
            int color1 = context.getColor(R.color.banner_tint);
            int color2 = context.getColor(R.color.surface);

            IndicatorConfig config = indicatorView.t;
            config.normalColor = color1;
            config.checkedColor = color2;
            float sliderWidth = com.google.gson.internal.sql.AppHelper.dpToPx(context, 8f);
            config.normalSliderWidth = sliderWidth;
            config.checkedSliderWidth = sliderWidth;
            config.sliderGap = com.google.gson.internal.sql.AppHelper.dpToPx(context, 8f);
            config.slideMode = 4;
            config.indicatorStyle = 0;
            // The indicator counts real banners, not the tripled pages.
            config.pageSize = count;

            indicatorView.d();

            if (count > 1) {
                // Stored on the adapter so the next bind can remove it.
                outerAdapter.pageCallback = new InfiniteScrollPageListener(
                        indicatorHolder, indicatorView, count, pager, pageAdapter);
                pager.b(outerAdapter.pageCallback);
            }
        }
    }

    public final void setItems(ArrayList<BannerItem> src) {
        items.clear();
        loopItems.clear();
        // A null source leaves both lists empty, so itemCount is 0 and pageAdapter null.
        if (src != null) {
            items.addAll(src);
        }
        // The pages are the items repeated three times.
        for (int i = 0; i < 3; i++) {
            loopItems.addAll(items);
        }
        itemCount = items.size();
        // A new inner adapter on each call, built from the fragment, so ShopImageAdapter runs in
        // its titled-image mode.
        pageAdapter = itemCount > 0 ? new ShopImageAdapter(fragment, loopItems) : null;
        notifyDataSetChanged();
    }
}
