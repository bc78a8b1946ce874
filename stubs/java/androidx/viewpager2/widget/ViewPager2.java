// Stand-in for androidx.viewpager2.widget.ViewPager2: a horizontal RecyclerView of full-width pages that snaps to a page after a swipe.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class ViewPager2 extends FrameLayout {
    /** The registered page callbacks (w.b). */
    public final Callbacks w = new Callbacks();
    public final RecyclerView recyclerView;
    int current, offscreenPageLimit = -1;
    boolean userInputEnabled = true;
    float downX, lastX;
    boolean dragging;

    public abstract static class OnPageChangeCallback {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }

    public static final class Callbacks {
        public final ArrayList<OnPageChangeCallback> b = new ArrayList<>();
    }

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        current = 0;
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    /** registerOnPageChangeCallback */
    public void a(OnPageChangeCallback callback) {
        w.b.add(callback);
    }

    public void b(OnPageChangeCallback callback) {
        a(callback);
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public void setOffscreenPageLimit(int limit) {
        // The limit is only stored; no extra pages are laid out, unlike the library.
        offscreenPageLimit = limit;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the jump is instant; re-selecting the current page still reports
     * scrolled and idle, which the library skips when already idle.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        boolean changed = item != current;
        current = item;
        settle();
        if (!changed) return;
        for (OnPageChangeCallback callback : new ArrayList<>(w.b)) callback.onPageSelected(item);
    }

    void settle() {
        int target = current * recyclerView.getWidth();
        recyclerView.scrollBy(target - recyclerView.getScrollX(), 0);
        for (OnPageChangeCallback callback : new ArrayList<>(w.b)) {
            callback.onPageScrolled(current, 0f, 0);
            callback.onPageScrollStateChanged(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recyclerView.scrollTo(current * recyclerView.getWidth(), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!userInputEnabled) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = lastX = event.getX();
        // A fixed 8-pixel threshold stands in for the platform touch slop.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 8;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!userInputEnabled) return false;
        int width = Math.max(1, recyclerView.getWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    for (OnPageChangeCallback callback : new ArrayList<>(w.b)) callback.onPageScrollStateChanged(1);
                }
                recyclerView.scrollBy((int) (lastX - event.getX()), 0);
                lastX = event.getX();
                int x = recyclerView.getScrollX();
                for (OnPageChangeCallback callback : new ArrayList<>(w.b)) callback.onPageScrolled(x / width, (x % width) / (float) width, x % width);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float moved = downX - event.getX();
                // Advances one page once the drag passes a quarter of the width; the library's
                // snap helper also weighs fling velocity.
                int item = Math.abs(moved) > width / 4f ? current + (moved > 0 ? 1 : -1) : current;
                for (OnPageChangeCallback callback : new ArrayList<>(w.b)) callback.onPageScrollStateChanged(2);
                setCurrentItem(item, true);
                return true;
        }
        return false;
    }
}
