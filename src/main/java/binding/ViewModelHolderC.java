/*
 * Standalone one-field binding. titleField is found by id and at once given a kind-9 TypedHandler
 * watcher, and form is left for the owner to assign.
 */
package binding;

import android.view.View;
import android.widget.EditText;

import app.cardentry.TextChangeWatcher;
import app.zenderen.callbacks.TypedHandler;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.FormModel;

public class ViewModelHolderC extends androidx.databinding.ViewDataBinding {
    public FormModel form;
    public final EditText titleField;

    public ViewModelHolderC(View root) {
        super(root);
        titleField = root.findViewById(R.id.title_field);
        titleField.addTextChangedListener(new TextChangeWatcher(2, new TypedHandler(9, this)));
    }
}
