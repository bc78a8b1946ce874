/*
 * The kind value picks both the type that target is cast to and the behavior. Kinds 1 to 6 and 8
 * request a list screen's next page near the end of the list while the screen reports more data
 * and no load in progress. Kind 9 does the same for a grid on downward scrolls. Kind 0 records on
 * a BottomSheetBehavior whether the list is at its top, kind 2 also moves a selection mark when
 * scrolling settles, and kind 7 stores the scroll state on a ToolbarFragment. Any other kind
 * recomputes FastScroller fields from the view's scroll offsets and ranges. A mismatched kind and
 * target throws ClassCastException once a callback reaches the cast.
 */
package app.cardentry;

import app.listeners.ToolbarFragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.MemberAlbumFragment;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;
import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.zenderen.zenderen.models.PageInfo;
import io.zenderen.zenderen.models.PagingState;

import java.util.ArrayList;

// Scroll listener shared by several screens; kind selects which target is driven.
public final class ScrollPaginator extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    /**
     * Never changes after construction, so each instance always runs the same branch.
     */
    public final int kind;
    public final Object target;

    public ScrollPaginator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreStateChange(RecyclerView view, int state) {}

    private final void ignoreScroll(RecyclerView view, int dx, int dy) {}

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        switch (kind) {
            case 2: {
                AlbumListFragment fragment = (AlbumListFragment) target;
                // Runs only in list tab 0 and once scrolling has settled (state 0 is idle), so
                // the selection moves once per gesture rather than on every frame.
                if (fragment.selectedTab == 0 && newState == 0) {
                    int previous = fragment.scrollOffset;
                    int current = AlbumListFragment.findFirstVisiblePosition(fragment);
                    // scrollOffset is updated even when current is -1, so the next settle starts
                    // from -1 and moves no mark. For example, previous 3 and current 5 clear item
                    // 3, set item 5, and pass both positions to albumAdapter.h.
                    fragment.scrollOffset = current;
                    // Move the selection mark from the old item to the new one
                    if (previous != current && previous != -1 && current != -1) {
                        fragment.albums.get(previous).selected = Boolean.FALSE;
                        fragment.albumAdapter.h(previous);
                        fragment.albums.get(fragment.scrollOffset).selected = Boolean.TRUE;
                        fragment.albumAdapter.h(fragment.scrollOffset);
                    }
                }
                return;
            }
            case 4:
                break;
            case 7:
                ((ToolbarFragment) target).scrollState = newState;
                break;
            default:
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        switch (kind) {
            case 0: {
                // canScrollVertically(-1) is false at the top, so K becomes true only when no
                // upward scroll remains.
                boolean atTop = !view.canScrollVertically(-1);
                ((BottomSheetBehavior) target).K = atTop;
                return;
            }
            case 1: { // MyAlbumListDialog
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                MyAlbumListDialog dialog = (MyAlbumListDialog) target;
                if (!dialog.loading && lm != null) {
                    PageInfo pageInfo = dialog.pageInfo;
                    ArrayList items = dialog.items;
                    // With albumNo 3, one entry is excluded: a total of 30 with 30 items compares
                    // 30 > 29, so paging continues, while with albumNo 0 it compares 30 > 30 and
                    // stops. A null pageInfo always allows another page.
                    if ((pageInfo == null || pageInfo.total > items.size() - (dialog.albumNo > 0 ? 1 : 0))
                            && lm.e1() == items.size() - 5) {
                        // currentPage is raised first, and loadPage(false) sends a request only if
                        // lastLoadedPage is still below the new value.
                        dialog.currentPage++;
                        dialog.loadPage(false);
                    }
                }
                return;
            }
            case 2: { // AlbumListFragment
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                AlbumListFragment fragment = (AlbumListFragment) target;
                if (!fragment.isLoading && lm != null) {
                    PagingState currentAlbumRequest = fragment.currentAlbumRequest;
                    // A null currentAlbumRequest allows a request; otherwise its hasMore flag
                    // decides.
                    if ((currentAlbumRequest == null || currentAlbumRequest.hasMore)
                            && lm.e1() == fragment.albums.size() - 5) {
                        fragment.pageIndex++;
                        fragment.loadAlbums(false);
                    }
                }
                return;
            }
            case 3: { // LibraryListFragment
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                LibraryListFragment fragment = (LibraryListFragment) target;
                if (!fragment.loading && lm != null) {
                    PageInfo response = fragment.response;
                    ArrayList items = fragment.items;
                    // Unlike kind 1, the full item count is compared with the total, with no
                    // adjustment.
                    if ((response == null || response.total > items.size()) && lm.e1() == items.size() - 5) {
                        fragment.pageCount++;
                        fragment.loadPlaylists(false);
                    }
                }
                return;
            }
            case 4: { // MemberAlbumFragment
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                MemberAlbumFragment fragment = (MemberAlbumFragment) target;
                // memberInfo is read without a null check, so it must be set before this list is
                // scrolled.
                if (!fragment.loading && lm != null && fragment.memberInfo.hasMore
                        && lm.e1() == fragment.albums.size() - 5) {
                    fragment.page++;
                    fragment.loadAlbums();
                }
                return;
            }
            case 5: { // MyAlbumDetailFragment
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                MyAlbumDetailFragment fragment = (MyAlbumDetailFragment) target;
                if (!fragment.loading && lm != null
                        && (fragment.albumDetail == null || fragment.album.trackCount > fragment.items.size())
                        && lm.e1() == fragment.items.size() - 5) {
                    fragment.page++;
                    fragment.loadPage(false);
                }
                return;
            }
            case 6: { // MyAlbumEditFragment
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                MyAlbumEditFragment fragment = (MyAlbumEditFragment) target;
                if (!fragment.loading && lm != null
                        && (fragment.albumDetail == null || fragment.album.trackCount > fragment.items.size())
                        && lm.e1() == fragment.items.size() - 5) {
                    // Same rule as kind 5, but the counter advanced is pageCount.
                    fragment.pageCount++;
                    fragment.loadPage(false);
                }
                return;
            }
            case 7:
                break;
            case 8: { // ShopCategoryProductFragment
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                ShopCategoryProductFragment fragment = (ShopCategoryProductFragment) target;
                if (!fragment.isLoading && lm != null) {
                    ArrayList items = fragment.items;
                    // For example, 40 loaded of 100 with lm.e1() at 35 requests the next page.
                    if (items.size() < fragment.totalCount && lm.e1() == items.size() - 5) {
                        fragment.currentPage++;
                        fragment.loadProducts(false);
                    }
                }
                break;
            }
            case 9: // ShopMainFragment
                // Only downward scrolls can trigger, and the test is at-least: with glm.Q() of 30,
                // any glm.e1() of 24 or more calls loadPage(false). No page counter is changed
                // here.
                if (dy > 0) {
                    ShopMainFragment fragment = (ShopMainFragment) target;
                    if (!fragment.isLoading && fragment.hasNextPage) {
                        GridLayoutManager glm = (GridLayoutManager) view.getLayoutManager();
                        if (glm != null) {
                            int count = glm.Q();
                            if (glm.e1() >= count - 6) {
                                fragment.loadPage(false);
                            }
                        }
                    }
                }
                return;
            default: {
                int horizontalScrollOffset = view.computeHorizontalScrollOffset();
                int verticalScrollOffset = view.computeVerticalScrollOffset();
                androidx.recyclerview.widget.FastScroller scroller = (androidx.recyclerview.widget.FastScroller) target;
                int verticalScrollRange = scroller.s.computeVerticalScrollRange();
                int height = scroller.r;
                int minimumRange = scroller.a;
                // True only when the vertical range exceeds r and r is at least a; for example,
                // range 3000, r 1000 and a 200 give true.
                scroller.t = verticalScrollRange - height > 0 && height >= minimumRange;
                int horizontalScrollRange = scroller.s.computeHorizontalScrollRange();
                int width = scroller.q;
                boolean horizontalScrollable;
                if (horizontalScrollRange - width > 0 && width >= minimumRange) {
                    horizontalScrollable = true;
                } else {
                    horizontalScrollable = false;
                }
                scroller.u = horizontalScrollable;
                boolean verticalScrollable = scroller.t;
                // With neither axis scrollable, setState(0) runs only when v is not already 0, so
                // repeated scrolls don't call it again.
                if (!verticalScrollable && !horizontalScrollable) {
                    if (scroller.v != 0) {
                        scroller.setState(0);
                    }
                } else {
                    if (verticalScrollable) {
                        float f = height;
                        // With r 1000, offset 500 and range 4000, l = (500 + 500) * 1000 / 4000 =
                        // 250 and k = min(1000, 1000000 / 4000) = 250.
                        scroller.l = (int) ((f / 2.0F + verticalScrollOffset) * f / verticalScrollRange);
                        scroller.k = Math.min(height, height * height / verticalScrollRange);
                    }
                    if (scroller.u) {
                        float f = width;
                        // The horizontal values use the same formula with q, the horizontal offset
                        // and the horizontal range, storing into o and n.
                        scroller.o = (int) ((f / 2.0F + horizontalScrollOffset) * f / horizontalScrollRange);
                        scroller.n = Math.min(width, width * width / horizontalScrollRange);
                    }
                    int state = scroller.v;
                    // setState(1) runs only from states 0 or 1; any other v is left as it is.
                    if (state == 0 || state == 1) {
                        scroller.setState(1);
                    }
                }
                return;
            }
        }
    }
}
