/*
 * Base binding for a two-field form. editText and nameField are found by id in the constructor,
 * while album and form are left for the owner to assign.
 */
package binding;

import android.view.View;
import android.widget.EditText;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.FormModel;

public class MemberInfoBinding extends androidx.databinding.ViewDataBinding {
    public AlbumModel album;
    public FormModel form;
    public final EditText editText;
    public final EditText nameField;

    public MemberInfoBinding(View root) {
        super(root);
        editText = root.findViewById(R.id.edit_text);
        nameField = root.findViewById(R.id.name_field);
    }
}
