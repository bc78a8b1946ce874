// Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling ViewGroup that creates and binds one holder per adapter position and lays them out as its layout manager says.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    /** A row's view and position. */
    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;
        public int type;
        public RecyclerView owner;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** The adapter, with getItemCount/onBindViewHolder/onCreateViewHolder under their shrunk names d/n/o. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /** The data observers (a.e = notifyItemRangeInserted). */
        public final Observers a = new Observers();

        public abstract int d();

        public abstract void n(VH holder, int position);

        public abstract VH o(ViewGroup parent, int viewType);

        /** getItemViewType */
        public int f(int position) {
            return 0;
        }

        public int getItemCount() {
            return d();
        }

        /** registerAdapterDataObserver */
        public final void p(AdapterDataObserver observer) {
            a.registerObserver(observer);
        }

        /** notifyDataSetChanged */
        public final void g() {
            a.changed();
        }

        /** notifyItemChanged */
        public final void h(int position) {
            // Each notify method here reports a full change, so the list rebinds every row and
            // observers see only onChanged; the real adapter sends the matching range call and
            // lets the item animator run.
            a.changed();
        }

        /** notifyItemMoved */
        public final void i(int from, int to) {
            a.changed();
        }

        /** notifyItemRangeRemoved */
        public final void k(int start, int count) {
            a.changed();
        }

        /** onViewRecycled */
        public void t(VH holder) {
        }

        /** notifyItemRangeInserted */
        public final void j(int start, int count) {
            a.changed();
        }

        /** notifyItemRemoved */
        public final void l(int position) {
            a.changed();
        }

        public final void f(int start, int count) {
            a.changed();
        }

        /** notifyItemRangeRemoved */
        public final void g(int start, int count) {
            a.changed();
        }
    }

    public static final class Observers extends Observable<AdapterDataObserver> {
        public void e(int start, int count) {
            changed();
        }

        void changed() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).a();
        }
    }

    /** AdapterDataObserver (a = onChanged). */
    public abstract static class AdapterDataObserver {
        public void a() {
        }
    }

    /** Stand-in for RecyclerView.LayoutParams. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /** Stand-in for RecyclerView.OnItemTouchListener (without the RecyclerView argument). */
    public interface OnItemTouchListener {
        void onTouchEvent(MotionEvent event);

        boolean onInterceptTouchEvent(MotionEvent event);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    public static class State {
        public int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public Adapter adapter;
    public LayoutManager layout;
    /** The item decorations. */
    public final ArrayList<ItemDecoration> J = new ArrayList<>();
    final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void a() {
            bind();
        }
    };
    /**
     * Kept only to be handed back by getItemAnimator; nothing here runs it, while the real list
     * animates changes through it.
     */
    public DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    public OnFlingListener onFlingListener;
    final State state = new State();
    final Rect offsets = new Rect();
    int contentWidth, contentHeight, scrollState;
    float lastX, lastY;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.a.unregisterObserver(observer);
        recycle(0);
        this.adapter = adapter;
        if (adapter != null) adapter.p(observer);
        bind();
    }

    /** The adapter, as the type the caller expects. */
    @SuppressWarnings("unchecked")
    public <A extends Adapter> A getAdapter() {
        return (A) adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        if (layoutManager != null) layoutManager.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setItemAnimator(DefaultItemAnimator animator) {
        itemAnimator = animator;
    }

    public DefaultItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void setOnFlingListener(OnFlingListener listener) {
        onFlingListener = listener;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        i(decoration);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        j(listener);
    }

    /** addItemDecoration */
    public void i(ItemDecoration decoration) {
        J.add(decoration);
        requestLayout();
    }

    /** removeItemDecoration */
    public void e0(ItemDecoration decoration) {
        J.remove(decoration);
        requestLayout();
    }

    public int getItemDecorationCount() {
        return J.size();
    }

    /** addOnScrollListener */
    public void j(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Creates the holders that are missing and binds every position. */
    void bind() {
        // Every position gets its own holder and child view and is bound again after any change,
        // so the cost grows with the item count; the real list binds only rows near the screen and
        // reuses holders from a pool.
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.d();
        state.itemCount = count;
        recycle(count);
        for (int i = 0; i < count; i++) {
            int type = adapter.f(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.type != type) {
                if (holder != null) adapter.t(holder);
                holder = (ViewHolder) adapter.o(this, type);
                holder.type = type;
                if (i < holders.size()) holders.set(i, holder);
                else holders.add(holder);
            }
            holder.position = i;
            holder.owner = this;
            adapter.n(holder, i);
            View view = holder.itemView;
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            addViewInLayout(view, -1, params != null ? params : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        invalidate();
    }

    /** Drops the holders from index keep on, telling the adapter each is recycled. */
    void recycle(int keep) {
        while (holders.size() > keep) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            if (adapter != null) adapter.t(holder);
        }
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (ViewHolder holder : holders) if (holder.position == position) return holder;
        return null;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) if (holder.itemView == child) return holder.position;
        return -1;
    }

    boolean horizontal() {
        return layout != null && layout.orientation == HORIZONTAL;
    }

    void decorate(View child) {
        offsets.setEmpty();
        Rect one = new Rect();
        for (ItemDecoration decoration : J) {
            one.setEmpty();
            decoration.getItemOffsets(one, child, this, state);
            offsets.left += one.left;
            offsets.top += one.top;
            offsets.right += one.right;
            offsets.bottom += one.bottom;
        }
    }

    /**
     * Measures the children (when asked) and places them in rows of spanCount cells, each taking
     * its lookup's span size; returns the content length along the scrolling axis.
     */
    int place(int width, int height, boolean measure, boolean layoutChildren) {
        boolean horizontal = horizontal();
        int spans = layout == null ? 1 : layout.spanCount;
        int cross = horizontal ? height : width;
        int along = 0, rowSize = 0, used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A span size larger than spanCount is cut down to it here, whereas the real
            // GridLayoutManager throws IllegalArgumentException.
            int span = Math.min(spans, layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanSize(i) : 1);
            if (used + span > spans) {
                along += rowSize;
                rowSize = 0;
                used = 0;
            }
            decorate(child);
            int h = offsets.left + offsets.right, v = offsets.top + offsets.bottom;
            int cell = cross * span / spans;
            if (measure) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                child.measure(childSpec(horizontal, horizontal ? width : cell, lp.width, h), childSpec(!horizontal, horizontal ? cell : height, lp.height, v));
            }
            int offset = cross * used / spans;
            int x = horizontal ? along : offset, y = horizontal ? offset : along;
            // Neither the list's padding nor the children's margins enter the placement, only
            // decoration offsets; the real managers lay items inside both.
            if (layoutChildren) child.layout(x + offsets.left, y + offsets.top, x + offsets.left + child.getMeasuredWidth(), y + offsets.top + child.getMeasuredHeight());
            rowSize = Math.max(rowSize, horizontal ? child.getMeasuredWidth() + h : child.getMeasuredHeight() + v);
            used += span;
        }
        return along + rowSize;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Like the real list, a layout pass picks up items added without a change notice.
        if (adapter != null && adapter.d() != holders.size()) bind();
        int width = MeasureSpec.getSize(widthSpec), height = MeasureSpec.getSize(heightSpec);
        boolean horizontal = horizontal();
        int length = place(width, height, true, false);
        int across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            across = Math.max(across, horizontal ? child.getMeasuredHeight() : child.getMeasuredWidth());
        }
        setMeasuredDimension(resolveSize(horizontal ? length : across, widthSpec), resolveSize(horizontal ? across : length, heightSpec));
        contentWidth = horizontal ? length : getMeasuredWidth();
        contentHeight = horizontal ? getMeasuredHeight() : length;
    }

    /** A match_parent item fills the viewport; on the scrolling axis a wrap_content item takes its own size. */
    static int childSpec(boolean scrolling, int viewport, int lp, int used) {
        if (lp >= 0) return MeasureSpec.makeMeasureSpec(lp, MeasureSpec.EXACTLY);
        if (lp == ViewGroup.LayoutParams.MATCH_PARENT && viewport > 0) return MeasureSpec.makeMeasureSpec(Math.max(0, viewport - used), MeasureSpec.EXACTLY);
        if (scrolling || viewport == 0) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        return MeasureSpec.makeMeasureSpec(Math.max(0, viewport - used), MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, b - t, false, true);
        scrollTo(Math.min(getScrollX(), maxScrollX()), Math.min(getScrollY(), maxScrollY()));
    }

    int maxScrollX() {
        return Math.max(0, contentWidth - getWidth());
    }

    int maxScrollY() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollBy(int dx, int dy) {
        int x = Math.max(0, Math.min(getScrollX() + dx, maxScrollX()));
        int y = Math.max(0, Math.min(getScrollY() + dy, maxScrollY()));
        dx = x - getScrollX();
        dy = y - getScrollY();
        scrollTo(x, y);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, dx, dy);
    }

    /** scrollToPosition */
    public void m0(int position) {
        if (position < 0 || position >= getChildCount()) return;
        View child = getChildAt(position);
        scrollBy(horizontal() ? child.getLeft() - getScrollX() : 0, horizontal() ? 0 : child.getTop() - getScrollY());
    }

    public void smoothScrollToPosition(int position) {
        // Jumps at once without animation, unlike the real smooth scroll.
        m0(position);
    }

    void setScrollState(int newState) {
        if (scrollState == newState) return;
        scrollState = newState;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, newState);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        // The drag starts after a fixed 8-pixel move along the scrolling axis; the real list takes
        // its touch slop from ViewConfiguration.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(horizontal() ? event.getX() - lastX : event.getY() - lastY) > 8;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setScrollState(1);
                scrollBy(horizontal() ? (int) (lastX - event.getX()) : 0, horizontal() ? 0 : (int) (lastY - event.getY()));
                break;
            // A lifted finger ends the scroll at once: there is no fling and no settling state,
            // and the fling listener is never called, while the real list flings by velocity
            // through it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(0);
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScrollY();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return direction < 0 ? getScrollX() > 0 : getScrollX() < maxScrollX();
    }

    @Override
    public int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return Math.max(contentWidth, getWidth());
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /** Stand-in for RecyclerView.LayoutManager: orientation and span count that RecyclerView lays out by, and position queries. */
    public abstract static class LayoutManager {
        public int orientation = RecyclerView.VERTICAL;
        public int spanCount = 1;
        public RecyclerView recyclerView;

        public static int getPosition(View view) {
            return ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
        }

        /** getChildCount */
        public final int G() {
            // Every item is a child here, so this counts all items, not only the rows the real
            // manager has attached near the screen.
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        /** getItemCount */
        public final int Q() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.d();
        }

        /** The first child in [from, to) that is visible (completely, if asked), or null. */
        public final View g1(int from, int to, boolean completelyVisible, boolean acceptPartial) {
            View partial = null;
            for (int i = from; i < to; i++) {
                View child = recyclerView.getChildAt(i);
                int start = orientation == RecyclerView.VERTICAL ? child.getTop() - recyclerView.getScrollY() : child.getLeft() - recyclerView.getScrollX();
                int end = start + (orientation == RecyclerView.VERTICAL ? child.getHeight() : child.getWidth());
                int size = orientation == RecyclerView.VERTICAL ? recyclerView.getHeight() : recyclerView.getWidth();
                if (start >= 0 && end <= size) return child;
                if (partial == null && end > 0 && start < size && (!completelyVisible || acceptPartial)) partial = child;
            }
            return partial;
        }

        /** findFirstVisibleItemPosition */
        public final int c1() {
            View child = g1(0, G(), false, true);
            return child == null ? -1 : getPosition(child);
        }

        /** findLastVisibleItemPosition */
        public final int e1() {
            for (int i = G() - 1; i >= 0; i--) {
                View child = g1(i, i + 1, false, true);
                if (child != null) return getPosition(child);
            }
            return -1;
        }
    }
}
