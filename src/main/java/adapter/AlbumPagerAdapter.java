/*
 * An adapter for a two-page pager in which each page is an empty FrameLayout with a generated id.
 * On bind, the fragment for that position is placed into the container by a transaction on the
 * FragmentManager. firstPage and secondPage must be set before the pages are bound.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

/** The two pages of my albums (FragmentStateAdapter): each page hosts its fragment in its own container. */
public final class AlbumPagerAdapter extends RecyclerView.Adapter<AlbumPagerAdapter.Page> {
    public final FragmentManager manager;
    public final Object lifecycle;
    public final int behavior;
    public androidx.fragment.app.Fragment firstPage;
    /**
     * If either page is still null when its position binds, the posted isAdded call throws.
     */
    public androidx.fragment.app.Fragment secondPage;

    public AlbumPagerAdapter(FragmentManager manager, Object lifecycle, int behavior) {
        this.manager = manager;
        this.lifecycle = lifecycle;
        this.behavior = behavior;
    }

    public static final class Page extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public Page(View view) {
            super(view);
        }
    }

    @Override
    public int d() {
        // The page count is fixed, whatever firstPage and secondPage hold.
        return 2;
    }

    @Override
    public Page o(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // The generated id is what the replace transaction targets, so each container gets its own
        // id.
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Page(container);
    }

    @Override
    public void n(Page holder, int position) {
        // Position 0 takes firstPage and every other position takes secondPage.
        androidx.fragment.app.Fragment page = position == 0 ? firstPage : secondPage;
        // The container must be in the window before the manager can find it.
        holder.itemView.post(() -> {
            // The isAdded check stops a rebind from adding the same fragment twice.
            // commitNowAllowingStateLoss applies the change at once, even after the state was
            // saved.
            if (!page.isAdded()) manager.a.beginTransaction().replace(holder.itemView.getId(), page).commitNowAllowingStateLoss();
        });
    }
}
