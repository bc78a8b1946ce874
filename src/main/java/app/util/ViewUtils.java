/*
 * Stateless helpers for the member and player screens. The two field helpers keep a field's lock
 * state in its edit button's selected flag and its enabled state. parseOption pulls the first
 * number out of a label. showActionSheet reports a pick by its list position. isValidPassword
 * checks the password against a single regular expression.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Input and sheet helpers of the member and player screens. */
public final class ViewUtils {
    /**
     * Digits with an optional decimal part; a bare dot doesn't match, so ".5x" yields "5".
     */
    private static final Pattern NUMBER = Pattern.compile("[0-9]+(\\.[0-9]+)?");

    /** Opens a locked field for editing: enabled, focused, its underline active and the keyboard up. */
    public static void focusInput(EditText input, View line) {
        // The field must be enabled and focusable in touch mode before requestFocus, or the focus
        // request is refused.
        input.setEnabled(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        input.setSelection(input.getText().length());
        line.setActivated(true);
        ((InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
    }

    /** Flips a field between editable and locked; the edit button is selected while it is editable. */
    public static void toggleInput(EditText input, View editButton) {
        // The button's selected flag is the only record of the mode; flipping it first keeps
        // button and field in step.
        boolean editable = !editButton.isSelected();
        editButton.setSelected(editable);
        input.setEnabled(editable);
        // Only unlocking moves focus and the cursor; locking just disables the field.
        if (editable) {
            input.requestFocus();
            input.setSelection(input.getText().length());
        }
    }

    /** The value of an option label: "1.5x" gives "1.5"; a label without a number is kept whole. */
    public static String parseOption(String label) {
        Matcher m = NUMBER.matcher(label);
        // find takes the first run of digits anywhere, so "2 of 10" gives "2".
        return m.find() ? m.group() : label;
    }

    /** A list sheet of the items; a pick goes to the listener with its index. */
    public static void showActionSheet(Context context, List<String> items, DialogInterface.OnClickListener listener) {
        // The builder takes an array, so the list is copied into one; the index the listener gets
        // is the item's position in the list.
        new AlertDialog.Builder(context).setItems(items.toArray(new String[0]), listener).show();
    }

    /** 8 to 20 characters holding both letters and digits. */
    public static boolean isValidPassword(String password) {
        // matches needs the whole string to fit. The two lookaheads demand a letter and a digit
        // somewhere, and .{8,20} bounds the length: "abc12345" passes, "abcdefgh" fails, and a
        // 21-character string fails.
        return password.matches("(?=.*[A-Za-z])(?=.*[0-9]).{8,20}");
    }
}
