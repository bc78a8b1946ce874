// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemDecoration under its shrunk name.
package d2;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class L_2 {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
    }
}
