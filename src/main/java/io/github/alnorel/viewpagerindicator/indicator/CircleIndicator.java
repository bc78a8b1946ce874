/*
 * Draws a row of circular page dots and changes which dot is selected as a ViewPager or ViewPager2
 * scrolls. XML attributes give colors, gap, radius and count, and initAnimator builds a drawer
 * plus, in most modes, a value animator for the current mode. Page scrolls reach onPageScrolled,
 * which works out the current dot, the next dot and a progress from 0 to 1. It then either redraws
 * at once or sets the animator's play time from progress, so the animation follows the scroll.
 * onDraw hands each index to the drawer, and getCoordinateX and getCoordinateY give the dot
 * centres in pixels.
 */
package io.github.alnorel.viewpagerindicator.indicator;

import animbase.IndicatorAnimator;

import animators.AnimatorUpdateListener;
import animators.ColorAnimator;
import animators.ScaleAnimator;
import animators.WormAnimator;

import pagers.AnimationMode;
import pagers.ViewPager2AdapterObserver;
import pagers.ViewPager2PageListener;
import pagers.ViewPagerAdapterObserver;
import pagers.ViewPagerPageListener;

import drawers.AnimatedDrawer;
import drawers.Drawer;

import updaters.WormUpdateListener;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import styleables.Styleable;

import scalers.ScaleUpdateListener;

import tinting.ColorUpdateListener;
import io.zenderen.zenderen.R;

public final class CircleIndicator extends View {

    /**
     * Dot colors are packed ARGB ints, and gap and radius are pixel sizes. Colors and radius are
     * passed by value into the drawer and animator that initAnimator builds, which is why the
     * color setters rebuild them.
     */
    public int indicatorColor;
    public int indicatorSelectedColor;
    public int indicatorGap;
    public int indicatorRadius;
    public Drawer drawer;
    /**
     * This is null only in the case that builds a plain Drawer, and onPageScrolled then redraws
     * with invalidate instead of seeking an animation.
     */
    public IndicatorAnimator animator;

    public AnimationMode animationMode = AnimationMode.SLIDE;

    /**
     * currentPosition is the dot treated as selected and nextPosition the dot being scrolled
     * toward. progress is the fraction of the way between them, clamped to 0..1 in onPageScrolled.
     */
    public int itemCount = 0;
    public int currentPosition = 0;
    public float progress;
    public int nextPosition = 1;

    /**
     * The attached flags record which pager type was bound. Each observer is one instance per
     * view, registered with an adapter only when a bind method finds one.
     */
    public ViewPager viewPager;
    public boolean viewPagerAttached = false;
    public final ViewPagerAdapterObserver viewPagerAdapterObserver = new ViewPagerAdapterObserver(0, this);
    public ViewPager2 viewPager2;
    public boolean viewPager2Attached = false;
    public final ViewPager2AdapterObserver viewPager2AdapterObserver = new ViewPager2AdapterObserver(0, this);

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Values are read by index within Styleable.CIRCLE_INDICATOR, and a missing attribute
            // falls back to its default. So gap and radius default to 0 pixels and the item count
            // to 0.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleable.CIRCLE_INDICATOR, 0, 0);
            try {
                indicatorColor = typedArray.getColor(
                        0,
                        getResources().getColor(android.R.color.darker_gray)
                );
                indicatorSelectedColor = typedArray.getColor(
                        4,
                        getResources().getColor(R.color.accent)
                );
                indicatorGap = typedArray.getDimensionPixelSize(
                        1,
                        0
                );
                indicatorRadius = typedArray.getDimensionPixelSize(
                        3,
                        0
                );
                itemCount = typedArray.getInt(2, 0);
            } finally {
                // recycle sits in finally so the TypedArray is returned even if a read throws.
                typedArray.recycle();
            }
        }

        // This runs after the attributes are read so the drawer and animator get the parsed colors
        // and radius. It also runs without attrs, when those fields are still 0.
        initAnimator();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass size is replaced by setMeasuredDimension below. Each axis first takes a
        // content size from the layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth;
        int desiredHeight;
        int width;
        // FILL_PARENT is the older name for the same constant as MATCH_PARENT, so both tests match
        // one value.
        if (getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
                || getLayoutParams().width == ViewGroup.LayoutParams.FILL_PARENT) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The wrapped width is every dot's diameter plus one gap between neighbours. For
            // example, 5 items with radius 10 and gap 8 give 5 × 20 + 4 × 8 = 132 pixels.
            int needWidth = getItemCount() * (indicatorRadius * 2);
            needWidth += (getItemCount() - 1) * indicatorGap;
            width = needWidth;
        } else {
            width = getLayoutParams().width;
        }
        desiredWidth = width;
        int height;
        if (getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT
                || getLayoutParams().height == ViewGroup.LayoutParams.FILL_PARENT) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The wrapped height is one diameter, for example 20 pixels for radius 10.
            height = indicatorRadius * 2;
        } else {
            height = getLayoutParams().height;
        }
        desiredHeight = height;

        // Padding is added on top of the content size, matching getCoordinateX and getCoordinateY,
        // which start from the left and top padding.
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        desiredWidth += horizontalPadding;
        desiredHeight += verticalPadding;

        // resolveSize lets the parent's spec win: an EXACTLY spec replaces the wanted size and an
        // AT_MOST spec caps it.
        desiredWidth = resolveSize(desiredWidth, widthMeasureSpec);
        desiredHeight = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // There is one draw call per index from 0 to itemCount − 1, so a count of 0 draws nothing.
        for (int i = 0; i < getItemCount(); i++) {
            drawer.draw(i, canvas);
        }
    }

    /**
     * position is moved into currentPosition when it lies right of the current dot, or more than
     * one page left of it, as after a jump.
     */
    public final void onPageScrolled(int position, float positionOffset) {
        int selectedPosition = position;

        boolean rightmost = selectedPosition > currentPosition;
        boolean leftmost = selectedPosition + 1 < currentPosition;
        if (rightmost || leftmost) {
            currentPosition = selectedPosition;
        }

        // Dragging forward from page 2 reports position 2 with offset 0.3, giving next 3 and
        // progress 0.3. Dragging back reports position 1 with offset 0.7, so current stays 2 and
        // the else branch gives next 1 and progress 1 − 0.7 = 0.3.
        if (currentPosition == selectedPosition && positionOffset != 0) {
            nextPosition = selectedPosition + 1;
            progress = positionOffset;
        } else {
            nextPosition = selectedPosition;
            progress = 1 - positionOffset;
        }

        // This holds only when itemCount is non-zero. The modulo wraps a next position past the
        // last dot back to the first, so next 5 with 5 items becomes 0. An empty indicator uses 0.
        if ((getItemCount() > 0 || nextPosition >= 0) && getItemCount() != 0) {
            nextPosition %= getItemCount();
        } else {
            nextPosition = 0;
        }

        if (progress > 1) {
            progress = 1;
        } else if (progress < 0) {
            progress = 0;
        }

        // When the scroll reaches its target, the next dot becomes current and the following
        // scroll starts from there. A settled page (offset 0) lands here with progress 1 − 0 = 1
        // and both positions equal.
        if (progress == 1) {
            currentPosition = nextPosition;
        }

        // Both x-coordinates are computed on every call, though only the worm branch below uses
        // them.
        int currentPositionCoordinateX = getCoordinateX(currentPosition);
        int nextPositionCoordinateX = getCoordinateX(nextPosition);

        // Without an animator the view just redraws. Otherwise the animator is seeked rather than
        // started: its play time is set to progress × 3000 ms, so 0.25 gives 750.
        if (animator == null) {
            invalidate();
        } else {
            // Only this animator type moves between the two x-coordinates
            if (animator instanceof WormAnimator) {
                animator.updatePositions(currentPositionCoordinateX, nextPositionCoordinateX);
            }
            ((ValueAnimator) animator.valueAnimator).setCurrentPlayTime((long) (progress * 3000.0F));
        }
    }

    /**
     * This rebuilds the drawer and animator from the current mode, colors and radius, using a
     * fresh fill Paint. An ordinal outside 0 to 3 matches no case and leaves both fields as they
     * were.
     */
    public final void initAnimator() {
        Paint indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        // Cases follow the declaration order of AnimationMode
        switch (animationMode.ordinal()) {
            case 0: {
                drawer = new AnimatedDrawer(
                        indicatorPaint,
                        indicatorColor,
                        indicatorSelectedColor,
                        indicatorRadius,
                        this,
                        2
                );
                // The worm case sets no value holders; its positions come from updatePositions in
                // onPageScrolled.
                WormUpdateListener listener = new WormUpdateListener(5, this);
                animator = new WormAnimator(1);
                ((ValueAnimator) animator.valueAnimator).addUpdateListener(new AnimatorUpdateListener(animator, 2, listener));
                break;
            }
            case 1: {
                int fromColor = indicatorColor;
                int toColor = indicatorSelectedColor;
                int scaleStartRadius = indicatorRadius;
                drawer = new AnimatedDrawer(
                        indicatorPaint,
                        indicatorColor,
                        indicatorSelectedColor,
                        indicatorRadius,
                        this,
                        1
                );
                // The shrunk radius is 80% of the full one, truncated to an int: radius 10 gives 8
                // and radius 3 gives 2.
                int scaleEndRadius = (int) (scaleStartRadius * 0.8f);
                ScaleUpdateListener listener = new ScaleUpdateListener(5, this);
                animator = new ScaleAnimator(1);
                ((ValueAnimator) animator.valueAnimator).addUpdateListener(new AnimatorUpdateListener(animator, 1, listener));
                PropertyValuesHolder[] holders = new PropertyValuesHolder[4];
                // The two color holders run in opposite directions, selected to normal and normal
                // to selected, so at any play time one dot fades out as the other fades in.
                // ArgbEvaluator blends each channel instead of treating the packed color as one
                // number.
                holders[0] = PropertyValuesHolder.ofInt("animate_color", toColor, fromColor);
                holders[0].setEvaluator(new ArgbEvaluator());
                holders[1] = PropertyValuesHolder.ofInt("animate_color_reverse", fromColor, toColor);
                holders[1].setEvaluator(new ArgbEvaluator());
                // The radius holders likewise run full to shrunk and shrunk to full.
                holders[2] = PropertyValuesHolder.ofInt("animate_radius", scaleStartRadius, scaleEndRadius);
                holders[3] = PropertyValuesHolder.ofInt("animate_radius_reverse", scaleEndRadius, scaleStartRadius);
                ((ValueAnimator) animator.valueAnimator).setValues(holders);
                break;
            }
            case 2: {
                int fromColor = indicatorColor;
                int toColor = indicatorSelectedColor;
                drawer = new AnimatedDrawer(
                        indicatorPaint,
                        indicatorColor,
                        indicatorSelectedColor,
                        indicatorRadius,
                        this,
                        0
                );
                ColorUpdateListener listener = new ColorUpdateListener(5, this);
                animator = new ColorAnimator(1);
                ((ValueAnimator) animator.valueAnimator).addUpdateListener(new AnimatorUpdateListener(animator, 0, listener));
                PropertyValuesHolder[] holders = new PropertyValuesHolder[2];
                // This is the same opposed color pair as in the scale case, without radius
                // holders.
                holders[0] = PropertyValuesHolder.ofInt("animate_color", toColor, fromColor);
                holders[0].setEvaluator(new ArgbEvaluator());
                holders[1] = PropertyValuesHolder.ofInt("animate_color_reverse", fromColor, toColor);
                holders[1].setEvaluator(new ArgbEvaluator());
                ((ValueAnimator) animator.valueAnimator).setValues(holders);
                break;
            }
            case 3:
                // With no animator, onPageScrolled takes its invalidate branch.
                animator = null;
                drawer = new Drawer(
                        indicatorPaint,
                        indicatorColor,
                        indicatorSelectedColor,
                        indicatorRadius,
                        this
                );
                break;
        }
    }

    /**
     * This walks the dots from the left padding, adding a radius to reach each centre and a radius
     * plus gap to pass it. Padding 4, radius 10 and gap 8 give 14 for position 0 and 42 for
     * position 1. A position outside 0 to itemCount − 1 returns the x just past the last dot, and
     * an empty indicator returns the left padding.
     */
    public final int getCoordinateX(int position) {
        int currentX = getPaddingLeft();
        for (int i = 0; i < getItemCount(); i++) {
            currentX += indicatorRadius;
            if (i == position) {
                return currentX;
            }
            currentX += indicatorRadius + indicatorGap;
        }
        return currentX;
    }

    public int getCoordinateY() {
        // All dots share one centre line, one radius below the top padding, so they are not
        // centred in a taller measured height.
        return indicatorRadius + getPaddingTop();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getIndicatorGap() {
        return indicatorGap;
    }

    public int getIndicatorSelectedColor() {
        return indicatorSelectedColor;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getNextPosition() {
        return nextPosition;
    }

    /**
     * This rebuilds the drawer and animator for the new mode but does not request a redraw.
     */
    public void setAnimationMode(AnimationMode animationMode) {
        this.animationMode = animationMode;
        initAnimator();
    }

    /**
     * Takes a color resource id and resolves it, so a raw color value here would be looked up as
     * an id. The drawer and animator are rebuilt, since they keep the colors they were made with.
     */
    public void setIndicatorColor(int color) {
        this.indicatorColor = getResources().getColor(color);
        initAnimator();
        invalidate();
    }

    /**
     * Width under WRAP_CONTENT depends on the gap, so a layout pass is requested as well as a
     * redraw.
     */
    public void setIndicatorGap(int gap) {
        this.indicatorGap = gap;
        invalidate();
        requestLayout();
    }

    /**
     * This is also a resource id, not a color value, and rebuilds the drawer and animator too.
     */
    public void setIndicatorSelectedColor(int color) {
        this.indicatorSelectedColor = getResources().getColor(color);
        initAnimator();
        invalidate();
    }

    /**
     * The wrapped width depends on the count, hence the layout pass as well as the redraw.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        invalidate();
        requestLayout();
    }

    /**
     * The attached flag and page listener are set even when the pager has no adapter. The count is
     * read from the adapter at call time, and registering viewPagerAdapterObserver lets later
     * data-set changes reach the observer built with this view.
     */
    public void setWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPagerAttached = true;
        this.viewPager.b(new ViewPagerPageListener(this));
        PagerAdapter pagerAdapter = this.viewPager.getAdapter();
        // Without an adapter the count becomes 0 and no observer is registered.
        if (pagerAdapter == null) {
            setItemCount(0);
            return;
        }
        setItemCount(pagerAdapter.getCount());
        pagerAdapter.registerDataSetObserver(viewPagerAdapterObserver);
    }

    public void setWithViewPager2(ViewPager2 viewPager2) {
        bindViewPager2(viewPager2, true);
    }

    /**
     * With attachedAdapter false only the page listener is added, the item count is left as it was
     * and viewPager2Attached stays false.
     */
    public final void bindViewPager2(ViewPager2 viewPager2, boolean attachedAdapter) {
        this.viewPager2 = viewPager2;
        this.viewPager2Attached = attachedAdapter;

        this.viewPager2.a(new ViewPager2PageListener(0, this));
        if (attachedAdapter) {
            RecyclerView.Adapter<?> adapter = this.viewPager2.getAdapter();
            // A missing adapter gives a count of 0, and nothing is passed to an adapter.
            if (adapter == null) {
                setItemCount(0);
                return;
            }
            setItemCount(adapter.getItemCount());
            adapter.p(this.viewPager2AdapterObserver);
        }
    }
}
