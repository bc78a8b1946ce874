/*
 * Observes the inquiry list request. It picks the list to show and sets the loading and
 * has-inquiries flags. It then redraws the title and buttons from those flags, attaches an adapter
 * when there is something to list, and finally opens any pending thread number.
 */
package ui;

import adapter.InquiryListAdapter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.zenderen.callbacks.FragmentNavigator;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.InquiryFragment;
import java.util.List;

/**
 * The member's inquiries arrived (null: the request failed, and the ones kept on the device count):
 * the inquiry tab lists them (a row opens its thread) or shows its empty view; a thread number
 * given to the screen opens that thread.
 */
public final class InquiryFragmentObserver implements androidx.lifecycle.Observer {
    public final InquiryFragment fragment;
    public final int kind;

    public InquiryFragmentObserver(InquiryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        InquiryFragment f = fragment;
        if (f.binding == null) return;
        // On null the saved list is used instead; if that is also null or empty, hasInquiries
        // becomes false and no adapter is set.
        List inquiries = value != null ? (List) value : f.savedInquiries;
        f.isInquiryLoading = false;
        f.hasInquiries = inquiries != null && !inquiries.isEmpty();
        f.updateTitleVisibility();
        f.updateButtonVisibility();
        if (f.hasInquiries) {
            // A new layout manager and adapter are set for each result, replacing the previous
            // list.
            f.binding.layoutInquiryList.setLayoutManager(new LinearLayoutManager(f.binding.layoutInquiryList.getContext()));
            f.binding.layoutInquiryList.setAdapter(new InquiryListAdapter(inquiries));
        }
        if (f.masterNo > 0) {
            Bundle args = new Bundle();
            args.putInt("master_no", f.masterNo);
            // masterNo is reset before navigating, so the thread opens once and not again on the
            // next result.
            f.masterNo = 0;
            FragmentNavigator.getInstance().navigate(R.id.nav_member_qa_answer, args);
        }
    }
}
