/*
 * Flips its radio button on every click of the view it is set on. setChecked then calls any
 * checked-change listener set on that button whenever the state really changes.
 */
package widgets;

import android.view.View;
import android.widget.RadioButton;

/** A tap on a device row toggles the row's radio button (kind 1). */
public final class RadioToggleListener implements View.OnClickListener {
    public final RadioButton radioButton;
    public final int kind;

    public RadioToggleListener(RadioButton radioButton, int kind) {
        this.radioButton = radioButton;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        radioButton.setChecked(!radioButton.isChecked());
    }
}
