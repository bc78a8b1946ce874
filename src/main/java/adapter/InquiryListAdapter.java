/*
 * A RecyclerView adapter over inquiries that arrive either as Maps or as JSON strings. Each row
 * shows the title and date, and a tap navigates to the answer screen with master_no.
 */
package adapter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import app.zenderen.callbacks.FragmentNavigator;
import io.zenderen.zenderen.R;

/**
 * The member's inquiries (JSON objects from the server, or their stored JSON text: master_no, title,
 * reg_date); a tap opens the inquiry's thread.
 */
public final class InquiryListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final List items;

    public InquiryListAdapter(List items) {
        this.items = items;
    }

    public static final class Row extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public Row(TextView view) {
            super(view);
        }
    }

    @Override
    public int d() {
        return items.size();
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        return new Row(new TextView(parent.getContext()));
    }

    @Override
    public void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Strings are parsed again on every bind. Any element that is neither a Map nor a String
        // fails the cast.
        Map inquiry = item instanceof Map ? (Map) item : new Gson().fromJson((String) item, Map.class);
        ((TextView) holder.itemView).setText(inquiry.get("title") + "\n" + inquiry.get("reg_date"));
        // The lambda captures this inquiry's map, so a recycled row opens what it currently shows.
        holder.itemView.setOnClickListener(v -> {
            Bundle args = new Bundle();
            // Gson reads JSON numbers in a Map as Double, which is why this goes through Number.
            // For example, 12 becomes 12.0 and then the int 12. A missing master_no throws when
            // tapped.
            args.putInt("master_no", ((Number) inquiry.get("master_no")).intValue());
            FragmentNavigator.getInstance().navigate(R.id.nav_member_qa_answer, args);
        });
    }
}
