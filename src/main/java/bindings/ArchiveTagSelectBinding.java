/*
 * Three views of the tag picker, found by id from one root: a done button, the tag input and the
 * LinearLayout that holds the tags.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.zenderen.zenderen.R;

public class ArchiveTagSelectBinding extends androidx.databinding.ViewDataBinding {
    public final View btnDone;
    public final EditText editTag;
    public final LinearLayout layoutTags;

    public ArchiveTagSelectBinding(View root) {
        super(root);
        btnDone = root.findViewById(R.id.btn_done);
        editTag = root.findViewById(R.id.edit_tag);
        layoutTags = root.findViewById(R.id.layout_tags);
    }
}
