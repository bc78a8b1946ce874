/*
 * Guide popup binding: a ViewPager2 with an IndicatorView, plus title, description and content
 * views, all found by id. The pager needs an adapter from the owner, and the indicator is not
 * linked to it here.
 */
package bindings;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;
import io.zenderen.zenderen.R;

public class GuidePopupBinding extends androidx.databinding.ViewDataBinding {
    public final View contentView;
    public final View descriptionView;
    public final IndicatorView indicator;
    public final ViewPager2 pager;
    public final View titleView;

    public GuidePopupBinding(View root) {
        super(root);
        contentView = root.findViewById(R.id.content_view);
        descriptionView = root.findViewById(R.id.description_view);
        indicator = root.findViewById(R.id.indicator);
        pager = root.findViewById(R.id.pager);
        titleView = root.findViewById(R.id.title_view);
    }
}
