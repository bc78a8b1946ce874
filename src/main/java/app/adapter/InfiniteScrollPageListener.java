/*
 * Keeps a looping ViewPager2 banner and its page indicator in step. onPageScrolled maps the raw
 * page position into the range of real pages for the indicator and records the scroll direction.
 * When the pager starts settling, onPageScrollStateChanged uses that direction to copy the owner's
 * items in front of or behind loopItems if the current page is near either end. pageCount must be
 * the number of real pages and must not be zero, since positions are taken modulo it.
 */
package app.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

public final class InfiniteScrollPageListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
{
    public final IndicatorViewHolder adapterOwner;
    public final IndicatorView indicator;
    public final int pageCount;
    public final ViewPager2 pager;
    public final ShopImageAdapter adapter;
    public float lastOffset;
    public String scrollDirection;
    public InfiniteScrollPageListener(IndicatorViewHolder owner, IndicatorView indicatorView, int count, ViewPager2 viewPager, ShopImageAdapter adapter) {
        this.adapterOwner = owner;
        this.indicator = indicatorView;
        this.pageCount = count;
        this.pager = viewPager;
        this.adapter = adapter;
        this.lastOffset = 0.0F;
        this.scrollDirection = "";
    }
    @Override
    public final void onPageScrollStateChanged(int state) {
        // 현재 선택된 아이템 번호
        int cur = this.pager.getCurrentItem();

        // State 2 is the settling state, reached after a swipe is released. Example with pageCount
        // 3 and 9 loop items: moving LEFT at page 2 prepends 3 items. Moving RIGHT at page 4 gives
        // 9 - 4 = 5 < 6, so 3 items are appended and the adapter is given start 9 and count 3.
        if (state == 2)
        {
            // 첫 데이터 Page -> 끝
            if (cur <= this.pageCount - 1 && this.scrollDirection.equals("LEFT"))
            {
                // 끝 데이터 추가한다.
                this.adapterOwner.owner.loopItems.addAll(0, this.adapterOwner.owner.items);
                this.adapter.j(0, this.pageCount);
            }
            // 마지막 데이터 Page -> 시작
            else if (this.adapterOwner.owner.loopItems.size() - cur < this.pageCount * 2 && this.scrollDirection.equals("RIGHT"))
            {
                // 처음 데이터 추가한다.
                this.adapterOwner.owner.loopItems.addAll(this.adapterOwner.owner.items);
                this.adapter.j(this.adapterOwner.owner.loopItems.size() - this.pageCount, this.pageCount);
            }
        }
    }


    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // 현재 선택된 아이템 번호
        int currentPosition = position % this.pageCount;

        // The modulo maps loop positions onto real pages; for example, position 7 with pageCount 3
        // gives indicator page 1.
        this.indicator.c(currentPosition, positionOffset);
        // Position plus offset is compared with the previous call's value. For example, 4.3 then
        // 4.6 sets RIGHT, 4.6 then 4.2 sets LEFT, and equal values clear the direction.
        float floatPos = position + positionOffset;
        if (floatPos == this.lastOffset)
            this.scrollDirection = "";
        else if (floatPos > this.lastOffset)
            this.scrollDirection = "RIGHT";
        else
            this.scrollDirection = "LEFT";
        this.lastOffset = floatPos;
    }

    @Override
    public final void onPageSelected(int position)
    {
        // 현재 선택된 아이템 번호
        int currentPosition = position % this.pageCount;

        // 선택한 아이템 번호 표시
        this.indicator.b(currentPosition);
    }
}
