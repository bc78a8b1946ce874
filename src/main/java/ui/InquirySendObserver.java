/*
 * Finishes one message send on the inquiry detail screen. Both outcomes first run done(), which
 * clears the sending flag and the adapter's item action. For an attachment send, done() also drops
 * the placeholder loading rows. On success the row to show is the server's data when it holds
 * "content", or else one built here from the input text and the current time. The row is appended
 * and the list scrolls to it.
 */
package ui;

import api.ApiResponse;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.models.LoadingItem;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import logging.AppLogger;
import utils.AppUtils;

/**
 * The sent message: the sending row goes away; on success the message joins the thread (the
 * server's copy when it returns one), the input is emptied and a new inquiry keeps the thread
 * number it got; otherwise the server's message is shown (kind 0).
 */
public final class InquirySendObserver extends DisposableSingleObserver<ApiResponse> {
    public final InquiryDetailFragment fragment;
    public final boolean hasAttachment;
    public final int kind;

    public InquirySendObserver(InquiryDetailFragment fragment, boolean hasAttachment, int kind) {
        this.fragment = fragment;
        this.hasAttachment = hasAttachment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        InquiryDetailFragment f = fragment;
        // done() runs before the binding check, so the sending flag is cleared even when the view
        // is gone.
        done();
        if (f.binding == null) return;
        if (!AppUtils.isSuccess(response)) {
            if (AppUtils.isTokenExpired(response)) AppUtils.showLoginExpired(f.activity);
            else AppUtils.showToast(f.activity, response.getMessage());
            return;
        }
        Object data = response.getData();
        Map message;
        if (data instanceof Map && ((Map) data).containsKey("content")) {
            message = (Map) data;
        } else {
            message = new HashMap();
            // An attachment send carries empty content here, and its input text is left as typed.
            message.put("content", hasAttachment ? "" : f.binding.editMessage.getText().toString().trim());
            // Locale.ROOT keeps the digits and the pattern's layout fixed whatever the device
            // language.
            message.put("reg_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        }
        // masterNo is taken only while it is still 0 and only from a numeric "master_no", so later
        // sends in the same thread never change it.
        if (f.masterNo == 0 && data instanceof Map && ((Map) data).get("master_no") instanceof Number) {
            f.masterNo = ((Number) ((Map) data).get("master_no")).intValue();
        }
        f.inquiryItems.add(message);
        f.adapter.g();
        f.binding.recyclerInquiry.smoothScrollToPosition(f.inquiryItems.size() - 1);
        if (!hasAttachment) f.binding.editMessage.setText("");
    }

    @Override
    public void onError(Throwable e) {
        done();
        AppLogger.log(String.valueOf(e.getMessage()));
        AppUtils.showToast(fragment.activity, String.valueOf(e.getMessage()));
    }

    private void done() {
        fragment.isSending = false;
        fragment.adapter.setItemAction(null);
        // removeIf returns true only when a loading row was actually removed, so the list is
        // refreshed only then.
        if (hasAttachment && fragment.inquiryItems.removeIf(item -> item instanceof LoadingItem)) {
            fragment.adapter.g();
        }
    }
}
