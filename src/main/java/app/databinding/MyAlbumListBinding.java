/*
 * Resolves the album list's add button, progress bar and RecyclerView by id at construction, so
 * callers can set the list's adapter and toggle the bar without further lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class MyAlbumListBinding extends androidx.databinding.ViewDataBinding {
    public final View addButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public MyAlbumListBinding(View root) {
        super(root);
        addButton = root.findViewById(R.id.add_button);
        progressBar = root.findViewById(R.id.progress_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
