/*
 * Forwards a ViewPager2's callbacks to the guide popup's indicator: each scroll step's page and
 * fraction go to c, and the settled page goes to b. popup.binding must be a GuidePopupBinding, or
 * both casts throw.
 */
package indicator;

import bindings.GuidePopupBinding;
import popups.GuidePopup;

/** Kind 2: the guide popup's pages move its indicator. */
public final class PageListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final GuidePopup popup;

    public PageListener(int kind, GuidePopup popup) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ((GuidePopupBinding) popup.binding).indicator.c(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        ((GuidePopupBinding) popup.binding).indicator.b(position);
    }
}
