/*
 * Mutable settings read by IndicatorDrawer on every draw; normalSliderWidth also serves there as
 * every mark's height.
 */
package indicator;

/** The zhpan indicator's options: colours, dot widths, gap, slide mode, style and page count. */
public final class IndicatorConfig {
    public int normalColor;
    public int checkedColor;
    public float normalSliderWidth;
    public float checkedSliderWidth;
    public float sliderGap;
    public int slideMode;
    public int indicatorStyle;
    public int pageSize;
    public int currentPosition;
}
