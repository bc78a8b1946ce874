/*
 * Binds a TabLayout and a ViewPager2 found by id. Any link between the tabs and the pages is made
 * outside this binding.
 */
package databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import io.zenderen.zenderen.R;

public class MyAlbumBinding extends androidx.databinding.ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public MyAlbumBinding(View root) {
        super(root);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
