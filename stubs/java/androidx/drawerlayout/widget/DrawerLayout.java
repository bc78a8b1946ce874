// Stand-in for androidx.drawerlayout.widget.DrawerLayout: children with a start/end layout_gravity are drawers, shown only while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean open;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** The drawer listeners, made on first use. */
    public ArrayList<DrawerListener> N;
    public int lockMode;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerLockMode(int mode) {
        // Only stored: locking opens or closes no drawer here, as the library's setDrawerLockMode
        // does.
        lockMode = mode;
    }

    static int side(View view) {
        int gravity = ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
        // -1 is FrameLayout's "no gravity": the content, not a drawer.
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** findDrawerWithGravity */
    public View d(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) == wanted) return child;
        }
        return null;
    }

    /** isDrawerOpen */
    public static boolean m(View drawer) {
        return ((LayoutParams) drawer.getLayoutParams()).open;
    }

    /** gravityToString */
    public static String j(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) return "LEFT";
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) return "RIGHT";
        return Integer.toHexString(gravity);
    }

    public void openDrawer(int gravity) {
        View drawer = d(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + j(gravity));
        openDrawer(drawer);
    }

    public void openDrawer(View drawer) {
        set(drawer, true);
    }

    public void closeDrawer(int gravity) {
        View drawer = d(gravity);
        // A missing drawer is ignored, whereas the library's closeDrawer throws
        // IllegalArgumentException.
        if (drawer != null) b(drawer);
    }

    /** closeDrawer */
    public void b(View drawer) {
        set(drawer, false);
    }

    void set(View drawer, boolean open) {
        LayoutParams lp = (LayoutParams) drawer.getLayoutParams();
        if (lp.open == open) return;
        lp.open = open;
        // Opens or closes at once with no slide; each listener gets offset 1 or 0, then opened or
        // closed, then STATE_IDLE.
        drawer.setVisibility(open ? VISIBLE : INVISIBLE);
        if (open) drawer.bringToFront();
        if (N == null) return;
        for (DrawerListener listener : new ArrayList<>(N)) {
            listener.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) listener.onDrawerOpened(drawer);
            else listener.onDrawerClosed(drawer);
            listener.onDrawerStateChanged(0);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0 && !m(child)) child.setVisibility(INVISIBLE);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
