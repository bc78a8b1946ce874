/*
 * Plain mutable holder of colours, item size, spacing, animation type, orientation and count, with
 * no logic.
 */
package indicatorstyle;

/** The indicator settings made before IndicatorView.refresh takes them. */
public final class IndicatorStyle {
    public int primaryColor;
    public int secondaryColor;
    public float itemWidth;
    public float itemHeight;
    public float spacing;
    public int animationType;
    public int orientation;
    public int count;
}
