/*
 * Keeps the join form's agreement checkboxes consistent, with one listener per box chosen by kind.
 * Each change ends by refreshing the submit button.
 */
package ui;

import android.widget.CompoundButton;
import io.zenderen.zenderen.fragment.JoinFragment01;

/**
 * The join form's agreement boxes: 0 age, 1 marketing (kept as "Y"/"N" in the form), 3 terms and 4
 * privacy keep "agree all" in step; 2 "agree all", when the user ticks it, sets all four. Every
 * change refreshes the next button.
 */
public final class JoinCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final JoinFragment01 fragment;
    public final int kind;

    public JoinCheckListener(JoinFragment01 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Nothing happens once the view binding is gone.
        if (fragment.binding == null) return;
        switch (kind) {
            case 1:
                fragment.joinForm.marketingAgreement = isChecked ? "Y" : "N";
                syncAll();
                break;
            case 2:
                // isPressed is true only for a real tap. When syncAll ticks "agree all" after the
                // last open box is ticked, this listener therefore does not set all four boxes
                // again.
                if (button.isPressed()) {
                    fragment.binding.checkTerms.setChecked(isChecked);
                    fragment.binding.checkPrivacy.setChecked(isChecked);
                    fragment.binding.checkAge.setChecked(isChecked);
                    fragment.binding.checkMarketing.setChecked(isChecked);
                }
                break;
            default:
                // Kinds 0, 3 and 4, and any other unlisted kind, only resync "agree all".
                syncAll();
        }
        fragment.updateSubmitButton();
    }

    /**
     * "agree all" is on only when all four boxes are ticked, marketing included.
     */
    private void syncAll() {
        fragment.binding.checkAgreeAll.setChecked(fragment.binding.checkTerms.isChecked() && fragment.binding.checkPrivacy.isChecked()
                && fragment.binding.checkAge.isChecked() && fragment.binding.checkMarketing.isChecked());
    }
}
