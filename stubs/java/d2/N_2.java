// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutParams.
package d2;

import android.view.ViewGroup;

public class N_2 extends ViewGroup.MarginLayoutParams {
    public N_2(int width, int height) {
        super(width, height);
    }
}
