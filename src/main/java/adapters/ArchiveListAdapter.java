/*
 * Builds each row in code as a vertical LinearLayout of picture, owner name and view count, and
 * fills it from an ArchiveItem in n. Taps here and in the grid both go through the static open. It
 * packs the item and its current position into an intent for ArchiveDetailActivity and starts it
 * through the supplied launcher, so whoever registered that launcher receives the answer.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import io.zenderen.zenderen.activity.ArchiveDetailActivity;
import io.zenderen.zenderen.models.ArchiveItem;
import viewmodels.ArchiveViewModel;

/** Archive rows: picture, owner and view count; a tap opens the detail through launcher. */
public class ArchiveListAdapter extends RecyclerView.Adapter<ArchiveListAdapter.Row> {
    public final Activity activity;
    public final ArrayList items;
    public final Object fragment;
    public final ArchiveViewModel viewModel;
    /**
     * Assigned after construction; it must be non-null before any row is tapped, since open uses
     * it unchecked.
     */
    public androidx.activity.result.ActivityResultLauncher launcher;

    public ArchiveListAdapter(Activity activity, ArrayList items, Object fragment, ArchiveViewModel viewModel) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    public static final class Row extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView owner;
        public final TextView count;

        /**
         * The children are created and added once per holder, in the order image, owner, count, so
         * n only has to set their content.
         */
        public Row(LinearLayout view) {
            super(view);
            image = new ImageView(view.getContext());
            image.setAdjustViewBounds(true);
            owner = new TextView(view.getContext());
            count = new TextView(view.getContext());
            view.addView(image);
            view.addView(owner);
            view.addView(count);
        }
    }

    @Override
    public Row o(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        return new Row(row);
    }

    @Override
    public void n(Row holder, int position) {
        ArchiveItem item = (ArchiveItem) items.get(position);
        Glide.with(activity).load(item.imageUrl).into(holder.image);
        holder.owner.setText(item.ownerName);
        // Locale.US fixes the grouping to commas whatever the device locale: a count of 1234567
        // shows as 1,234,567.
        holder.count.setText(NumberFormat.getInstance(Locale.US).format(item.viewCount));
        // The position is read when tapped, so the item and position sent match the row's place at
        // that moment.
        holder.itemView.setOnClickListener(v -> open(activity, launcher, (ArchiveItem) items.get(holder.getAdapterPosition()), holder.getAdapterPosition()));
    }

    @Override
    public int d() {
        return items.size();
    }

    /** Opens an archive's detail; its answer (edited or deleted) comes back to the launcher's callback. */
    public static void open(Activity activity, androidx.activity.result.ActivityResultLauncher launcher, ArchiveItem item, int position) {
        Intent intent = new Intent(activity, ArchiveDetailActivity.class);
        intent.putExtra("archive", item);
        // Both extras are keyed by plain strings, so the detail screen must read "archive" and
        // "list_position" under exactly these names.
        intent.putExtra("list_position", position);
        launcher.a(intent);
    }
}
