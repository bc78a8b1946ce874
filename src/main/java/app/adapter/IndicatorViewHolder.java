/*
 * Holds one banner pager item: its binding, plus the BannerPagerAdapter whose items and loopItems
 * lists InfiniteScrollPageListener reads and extends through this holder.
 */
package app.adapter;

import databinding.ItemBannerPagerBinding;

public final class IndicatorViewHolder extends recycler.ItemHolder
{
    public final BannerPagerAdapter owner;
    public final ItemBannerPagerBinding binding;

    public IndicatorViewHolder(BannerPagerAdapter bannerPagerAdapter, ItemBannerPagerBinding itemBannerPagerBinding) {
        super(itemBannerPagerBinding.y);

    this.owner = bannerPagerAdapter;
    this.binding = itemBannerPagerBinding;
    }
}
