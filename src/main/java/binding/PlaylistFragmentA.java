/*
 * Same shape as MemberInfoBinding, with titleField in place of nameField. The subclass
 * PlaylistFragmentB attaches the text watchers; this class only finds the views.
 */
package binding;

import android.view.View;
import android.widget.EditText;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.FormModel;

public class PlaylistFragmentA extends androidx.databinding.ViewDataBinding {
    public AlbumModel album;
    public FormModel form;
    public final EditText editText;
    public final EditText titleField;

    public PlaylistFragmentA(View root) {
        super(root);
        editText = root.findViewById(R.id.edit_text);
        titleField = root.findViewById(R.id.title_field);
    }
}
