// Stand-in for Media3's PlayerControlView SubSettingViewHolder (shrunk): O the text, P the check mark.
package P1;

import android.view.View;
import android.widget.TextView;

public final class k extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView O;
    public final View P;

    public k(View view) {
        super(view);
        O = view.findViewById(android.R.id.text1);
        P = view.findViewById(android.R.id.checkbox);
    }
}
