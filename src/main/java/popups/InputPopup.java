/*
 * Pairs a context with a binding that holds the input field. requireHostContext returns the
 * context given at construction, since the field is final.
 */
package popups;

import android.content.Context;
import android.widget.EditText;

/** A popup with one input field; its keyboard is shown once the field is laid out. */
public final class InputPopup {
    public static final class Binding {
        public final EditText inputField;

        public Binding(EditText inputField) {
            this.inputField = inputField;
        }
    }

    public final Context context;
    public final Binding binding;

    public InputPopup(Context context, Binding binding) {
        this.context = context;
        this.binding = binding;
    }

    public Context requireHostContext() {
        return context;
    }
}
