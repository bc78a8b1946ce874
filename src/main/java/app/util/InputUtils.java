/*
 * Stateless helpers for a text field paired with a button; the show-text state lives only in the
 * toggle's selected flag.
 */
package app.util;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

/** The join form's clear and show-text buttons. */
public final class InputUtils {
    public static void clearInput(EditText input, View clearButton) {
        utils.AppUtils.clearInput(input, clearButton);
    }

    /** Shows or hides the typed text; the toggle is selected while it shows. */
    public static void toggleInput(EditText input, View toggle) {
        boolean show = !toggle.isSelected();
        toggle.setSelected(show);
        // setInputType replaces the whole type, so TYPE_CLASS_TEXT is ORed back in each time and
        // only the variation switches between masked and plain.
        input.setInputType(InputType.TYPE_CLASS_TEXT | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Keeps the cursor at the end of the text after the type change.
        input.setSelection(input.getText().length());
    }
}
