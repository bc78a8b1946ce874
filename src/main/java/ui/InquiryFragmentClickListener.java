/*
 * Handles the inquiry screen's buttons. Kind 0 flips the tab flag and redraws the buttons; any
 * other kind opens the answer screen.
 */
package ui;

import android.os.Bundle;
import android.view.View;
import app.zenderen.callbacks.FragmentNavigator;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.InquiryFragment;

/** The inquiry screen's buttons: 0 switches between the inquiry and history tabs, 1 writes a new inquiry. */
public final class InquiryFragmentClickListener implements View.OnClickListener {
    public final InquiryFragment fragment;
    public final int kind;

    public InquiryFragmentClickListener(InquiryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            fragment.isInquiryTab = !fragment.isInquiryTab;
            fragment.updateButtonVisibility();
            return;
        }
        Bundle args = new Bundle();
        // Both numbers are 0 here, which opens the answer screen for no existing thread or
        // category; the list observer passes a positive master_no to open a thread instead.
        args.putInt("master_no", 0);
        args.putInt("category_no", 0);
        FragmentNavigator.getInstance().navigate(R.id.nav_member_qa_answer, args);
    }
}
