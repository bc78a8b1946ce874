/*
 * Caches the upload screen's views from one root. Most fields are direct id lookups, but the
 * header is wrapped in its own HeaderBinding and the root itself is kept as a field.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class ArchiveUploadBinding extends androidx.databinding.ViewDataBinding {
    public final View emptyMessage;
    public final TextView emptyTitle;
    public final HeaderBinding header;
    public final EditText inputEditText;
    public final LinearLayout itemContainer;
    public final View loadingLayout;
    public final RecyclerView recyclerView;
    public final View root;
    public final View rootLayout;
    public final View uploadButton;

    public ArchiveUploadBinding(View root) {
        super(root);
        emptyMessage = root.findViewById(R.id.empty_message);
        emptyTitle = root.findViewById(R.id.empty_title);
        // The included header gets its own binding from the view with id header, so its children
        // are reached through header rather than through this class.
        header = HeaderBinding.bind(root.findViewById(R.id.header));
        inputEditText = root.findViewById(R.id.input_edit_text);
        itemContainer = root.findViewById(R.id.item_container);
        loadingLayout = root.findViewById(R.id.loading_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        // this.root is needed because the parameter shadows the field.
        this.root = root;
        rootLayout = root.findViewById(R.id.root_layout);
        uploadButton = root.findViewById(R.id.upload_button);
    }
}
