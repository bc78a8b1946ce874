/*
 * Binds the push list RecyclerView and its empty-state view, each found by id once; no root field
 * is kept.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class MemberPushBinding extends androidx.databinding.ViewDataBinding {
    public final View emptyView;
    public final RecyclerView pushList;

    public MemberPushBinding(View root) {
        super(root);
        emptyView = root.findViewById(R.id.empty_view);
        pushList = root.findViewById(R.id.push_list);
    }
}
