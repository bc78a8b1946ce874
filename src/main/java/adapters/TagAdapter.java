/*
 * Shows each UploadItem as a TextView reading "#" followed by its name. A tap sends that tag to
 * host, which is either the archive edit screen or the upload screen; ArchiveAdapter reuses all of
 * this.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import io.zenderen.zenderen.activity.ArchiveEditActivity;
import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import io.zenderen.zenderen.models.UploadItem;

/** Suggested tags under the tag field ("#name"); a tap adds that tag on the editing screen. */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.Row> {
    public final ArrayList items;
    public final Object host;

    public TagAdapter(ArrayList items, Object host) {
        this.items = items;
        this.host = host;
    }

    public static final class Row extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final TextView name;

        public Row(TextView view) {
            super(view);
            name = view;
        }
    }

    @Override
    public int d() {
        return items.size();
    }

    @Override
    public Row o(ViewGroup parent, int viewType) {
        return new Row(new TextView(parent.getContext()));
    }

    @Override
    public void n(Row holder, int position) {
        UploadItem tag = (UploadItem) items.get(position);
        holder.name.setText("#" + tag.name);
        holder.itemView.setOnClickListener(v -> {
            // An ArchiveEditActivity gets addTag with true; any other host is cast to
            // ArchiveUploadActivity, so host must be one of these two.
            if (host instanceof ArchiveEditActivity) ((ArchiveEditActivity) host).addTag(tag, true);
            else ((ArchiveUploadActivity) host).addItem(tag);
        });
    }

    public final void notifyDataSetChanged() {
        // Lets callers refresh every row under this name; it only calls g().
        g();
    }
}
