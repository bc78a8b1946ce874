/*
 * Scrolls the inquiry list smoothly to its last message whenever a message is tapped, whatever the
 * kind.
 */
package ui;

import android.view.View;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;

/** A tap on a message while one is being sent shows the thread's end, where the sending row is (kind 0). */
public final class InquiryDetailAction implements View.OnClickListener {
    public final int kind;
    public final InquiryDetailFragment fragment;

    public InquiryDetailAction(int kind, InquiryDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Skipped when the view is gone or the list is empty, where size() - 1 would be -1.
        if (fragment.binding != null && !fragment.inquiryItems.isEmpty()) {
            fragment.binding.recyclerInquiry.smoothScrollToPosition(fragment.inquiryItems.size() - 1);
        }
    }
}
