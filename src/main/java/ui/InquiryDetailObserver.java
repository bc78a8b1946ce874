/*
 * Replaces the thread's messages with each new value and rebuilds the list's adapter. An
 * ApiResponse is unpacked with DaoHolder.list, and any other non-null value is taken as an
 * ArrayList; null leaves the thread empty.
 */
package ui;

import adapter.InquiryDetailAdapter;
import android.view.View;
import api.ApiResponse;
import handlers.DaoHolder;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import java.util.ArrayList;

/**
 * The messages of the thread (0, the detail answer's "list") or of a new inquiry (1, the list
 * itself) fill the thread, which is shown from its last message.
 */
public final class InquiryDetailObserver implements androidx.lifecycle.Observer {
    public final InquiryDetailFragment fragment;
    public final int maxWidth;
    public final int kind;

    public InquiryDetailObserver(InquiryDetailFragment fragment, int maxWidth, int kind) {
        this.fragment = fragment;
        this.maxWidth = maxWidth;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        InquiryDetailFragment f = fragment;
        if (f.binding == null) return;
        // Clearing first means each value replaces the thread rather than adding to it.
        f.inquiryItems.clear();
        if (value instanceof ApiResponse) {
            f.inquiryItems.addAll(DaoHolder.list((ApiResponse) value, Object.class));
        } else if (value != null) {
            f.inquiryItems.addAll((ArrayList) value);
        }
        // A new adapter is made for every value. Setting fragment.adapter is also what lets the
        // send and attach buttons act.
        f.adapter = new InquiryDetailAdapter(f.activity, f.inquiryItems);
        f.binding.recyclerInquiry.setAdapter(f.adapter);
        // The content is revealed once the first result arrives, even an empty one.
        f.binding.layoutContent.setVisibility(View.VISIBLE);
        if (!f.inquiryItems.isEmpty()) {
            f.binding.recyclerInquiry.smoothScrollToPosition(f.inquiryItems.size() - 1);
        }
    }
}
