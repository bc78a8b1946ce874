// Stand-in for androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback (a = state changed, b = scrolled, c = selected).
package z2;

public abstract class j {
    public void a(int state) {
    }

    public void b(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void c(int position) {
    }
}
