/*
 * Hides the notice view while the watched view has focus and shows it again once focus leaves.
 */
package ui;

import android.view.View;
import io.zenderen.zenderen.fragment.InquiryOldFragment;

/** While the inquiry text is being typed the notice above it folds away, to leave room for the keyboard (kind 0). */
public final class InquiryOldFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final InquiryOldFragment fragment;

    public InquiryOldFocusListener(int kind, InquiryOldFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Nothing is changed once the view binding is gone.
        if (fragment.binding != null) {
            fragment.binding.textNotice.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        }
    }
}
