/*
 * Click listener for a row: every tap flips the check box it was built with, and the box's own
 * change listener then fires as it would on a direct tap.
 */
package base;

import android.view.View;
import android.widget.CheckBox;

/** Kind 0: a tap on the row beside a check box toggles it. */
public final class CheckBoxToggle implements View.OnClickListener {
    public final CheckBox checkBox;
    public final int kind;

    public CheckBoxToggle(CheckBox checkBox, int kind) {
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
