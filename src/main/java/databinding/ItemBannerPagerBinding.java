/*
 * Binds a ViewPager2 and an IndicatorView by id. The binding itself does not link them, so keeping
 * the indicator in step with the pages happens outside it.
 */
package databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;
import io.zenderen.zenderen.R;

public class ItemBannerPagerBinding extends androidx.databinding.ViewDataBinding {
    public final IndicatorView indicator;
    public final ViewPager2 pager;

    public ItemBannerPagerBinding(View root) {
        super(root);
        indicator = root.findViewById(R.id.indicator);
        pager = root.findViewById(R.id.pager);
    }
}
