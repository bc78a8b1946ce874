/*
 * Each click on the view it is set on flips the held check box, so a tap anywhere on the row
 * changes the tick, and the box's own change listeners then fire.
 */
package app.observers;

import android.view.View;
import android.widget.CheckBox;

/** A tap on a row ticks or unticks its check box. */
public final class CheckBoxToggleListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final int kind;

    public CheckBoxToggleListener(CheckBox checkBox, int kind) {
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        checkBox.toggle();
    }
}
