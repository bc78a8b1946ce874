/*
 * A RecyclerView adapter that shows a message thread with two view types. Map items are messages
 * drawn as text, and LoadingItem entries get a spinner row. Adding or removing a LoadingItem in
 * items, followed by a notify call, shows or hides the spinner.
 */
package adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import io.zenderen.zenderen.models.LoadingItem;

/**
 * The messages of an inquiry thread (JSON objects: content, reg_date) and, while an attachment is
 * sent, a LOADING row with a progress bar.
 */
public final class InquiryDetailAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    /** What a tap on a message does; set while a message is being sent. */
    public Object itemAction;

    public InquiryDetailAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public static final class Row extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public Row(android.view.View view) {
            super(view);
        }
    }

    public void setItemAction(Object action) {
        this.itemAction = action;
    }

    @Override
    public int f(int position) {
        // Type 1 marks a loading entry and everything else is type 0. o builds the matching row.
        return items.get(position) instanceof LoadingItem ? 1 : 0;
    }

    @Override
    public int d() {
        return items.size();
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        // The spinner row is a frame, so the progress bar keeps its own size.
        if (viewType == 1) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.addView(new ProgressBar(parent.getContext()));
            return new Row(frame);
        }
        return new Row(new TextView(parent.getContext()));
    }

    @Override
    public void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Only Map items get text. A LoadingItem is left as the spinner.
        if (item instanceof Map) {
            // A missing key is concatenated as the text "null". For example, content "Hi" with no
            // date shows "Hi" and then "null".
            Map message = (Map) item;
            ((TextView) holder.itemView).setText(message.get("content") + "\n" + message.get("reg_date"));
        }
    }
}
