/*
 * Handles the inquiry thread screen's buttons by kind. Sending and attaching are both refused
 * while a send is in flight or before the thread's adapter exists.
 */
package ui;

import android.view.View;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;

/** The inquiry thread's buttons: 0 send the typed message, 1 attach pictures, 2 close. */
public final class InquiryClickListener implements View.OnClickListener {
    public final InquiryDetailFragment fragment;
    public final int kind;

    public InquiryClickListener(InquiryDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Until the thread's messages have loaded there is no list to send into.
                if (!fragment.isSending && fragment.adapter != null && !fragment.binding.editMessage.getText().toString().trim().isEmpty()) {
                    fragment.sendInquiry(false, null, null);
                }
                return;
            case 1:
                if (!fragment.isSending && fragment.adapter != null) fragment.resultLauncher.a("image/*");
                return;
            default:
                fragment.onBackPressed();
        }
    }
}
