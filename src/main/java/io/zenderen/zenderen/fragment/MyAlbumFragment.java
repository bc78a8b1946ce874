/*
 * Hosts the member's album screen as two tabs over a view pager, one for albums and one for hidden
 * albums. Inflation binds the layout. View setup adds both tabs, sets their text colors and links
 * tab and page-change listeners to this fragment. It then gives the pager a new adapter holding a
 * MemberAlbumFragment and an AlbumHiddenFragment under the child manager from o(). F removes those
 * child pages before dropping the binding, so the next setup starts with none.
 */
package io.zenderen.zenderen.fragment;

import adapter.AlbumPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bindingutil.BindingInflater;

import callbacks.TabListener;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.sql.AppHelper;

import databinding.MyAlbumBinding;

import callbacks.PageChangeListener;


import app.listeners.BaseFragment;
import io.zenderen.zenderen.R;

public class MyAlbumFragment extends BaseFragment {

    public MyAlbumBinding binding;

    @Override
    public final View D(LayoutInflater inflater,
                        ViewGroup container,
                        Bundle savedInstanceState) {
        AppHelper.logScreenView(this.activity, "나의앨범", "MyAlbum");

        this.binding = (MyAlbumBinding) BindingInflater.inflate(inflater, R.layout.fragment_my_album, container, false);
        return binding.y;
    }

    @Override
    public final void F() {
        // a0 is set first. Each page is then removed with commitNowAllowingStateLoss, which runs
        // the removal at once, even after state has been saved, before binding is cleared.
        this.a0 = true;
        // The pages belong to this view (onViewCreated makes new ones for the next), so they leave
        // the child manager with it.
        for (androidx.fragment.app.Fragment page : o().c.l()) o().a.beginTransaction().remove(page).commitNowAllowingStateLoss();
        this.binding = null;
    }

    @Override
    public final void O(View view,
                        Bundle savedInstanceState) {
        TabLayout firstLayout = binding.tabLayout;
        // Tabs are appended in order: albums at index 0, hidden at index 1, the same order in
        // which firstPage and secondPage are set below.
        TabLayout.Tab tab1 = firstLayout.j();
        tab1.b = this.s().getString(R.string.my_album_tab_albums);
        firstLayout.b(tab1);

        TabLayout secondLayout = binding.tabLayout;
        TabLayout.Tab tab2 = secondLayout.j();
        tab2.b = this.s().getString(R.string.my_album_tab_hidden);
        secondLayout.b(tab2);

        TabLayout colorLayout = binding.tabLayout;
        int normalColor = this.activity.getColor(R.color.text_tab);
        int selectedColor = this.activity.getColor(R.color.text_primary);
        colorLayout.setTabTextColors(
                TabLayout.g(normalColor, selectedColor)
        );

        binding.tabLayout.a(new TabListener(5, this));

        // A limit of 2 keeps both pages alive while the other shows; overscroll mode 2,
        // View.OVER_SCROLL_NEVER, turns off overscroll on the pager's first child.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.getChildAt(0).setOverScrollMode(2);
        binding.viewPager.b(new PageChangeListener(4, this));

        if (this.binding != null) {
            // Both pages are created anew each time the view is set up, under the child manager.
            AlbumPagerAdapter adapter = new AlbumPagerAdapter(this.o(), k0, 1);
            adapter.firstPage = new MemberAlbumFragment();
            adapter.secondPage = new AlbumHiddenFragment();
            binding.viewPager.setAdapter(adapter);
        }
    }
}
