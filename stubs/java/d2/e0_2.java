// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (t = itemView, c = getAdapterPosition).
package d2;

import android.view.View;

public abstract class e0_2 {
    public final View t;
    public int position = -1;
    public int type;
    public androidx.recyclerview.widget.RecyclerView owner;

    public e0_2(View itemView) {
        t = itemView;
    }

    public final int c() {
        return position;
    }

    public final int getAdapterPosition() {
        return position;
    }
}
