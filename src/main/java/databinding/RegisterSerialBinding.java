/*
 * Holds the views of a serial entry layout, with two pairs of fields that alias the same views.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import io.zenderen.zenderen.R;

public class RegisterSerialBinding extends androidx.databinding.ViewDataBinding {
    public final View buttonClear;
    public final EditText editSerial;
    public final View registerButton;
    public final View root;
    public final EditText serialInput;
    public final View submitButton;
    public final View titleBar;

    public RegisterSerialBinding(View root) {
        super(root);
        buttonClear = root.findViewById(R.id.button_clear);
        editSerial = root.findViewById(R.id.edit_serial);
        registerButton = root.findViewById(R.id.register_button);
        this.root = root;
        // serialInput is the same EditText as editSerial, since both resolve edit_serial.
        serialInput = root.findViewById(R.id.edit_serial);
        // submitButton and registerButton are one view, both taken from register_button.
        submitButton = root.findViewById(R.id.register_button);
        titleBar = root.findViewById(R.id.title_bar);
    }
}
