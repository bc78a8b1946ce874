/*
 * Shows each archive item as a bare ImageView that Glide fills from imageUrl, with
 * setAdjustViewBounds keeping the picture's aspect ratio. A tap goes to ArchiveListAdapter.open,
 * so the grid and the list launch the detail the same way and share one result path through
 * launcher.
 */
package adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import io.zenderen.zenderen.models.ArchiveItem;

/** Archive pictures in the staggered grid; a tap opens the detail through launcher. */
public final class ArchiveGridAdapter extends RecyclerView.Adapter<ArchiveGridAdapter.Cell> {
    public final Activity activity;
    public final ArrayList items;
    public final Object fragment;
    /**
     * Must be set before the first tap, because open calls it without a null check.
     */
    public androidx.activity.result.ActivityResultLauncher launcher;

    public ArchiveGridAdapter(Activity activity, ArrayList items, Object fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    public static final class Cell extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final ImageView image;

        public Cell(ImageView view) {
            super(view);
            image = view;
        }
    }

    @Override
    public Cell o(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        return new Cell(image);
    }

    @Override
    public void n(Cell holder, int position) {
        ArchiveItem item = (ArchiveItem) items.get(position);
        Glide.with(activity).load(item.imageUrl).into(holder.image);
        // Reads the position at tap time, not at bind time, so moves or inserts since binding
        // still open the right item.
        holder.itemView.setOnClickListener(v -> ArchiveListAdapter.open(activity, launcher, (ArchiveItem) items.get(holder.getAdapterPosition()), holder.getAdapterPosition()));
    }

    @Override
    public int d() {
        return items.size();
    }
}
