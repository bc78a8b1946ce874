/*
 * Keeps the grid's span count for subclasses, since GridLayoutManager requires each span size to
 * be between one and that count.
 */
package app.common;

/** How many of the grid's spans the item at a position takes (GridLayoutManager's span lookup). */
public abstract class SpanLookup extends androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup {
    public final int spanCount;

    protected SpanLookup(int spanCount) {
        this.spanCount = spanCount;
    }

    public abstract int getSpanSize(int position);
}
