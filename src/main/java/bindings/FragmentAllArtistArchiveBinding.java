/*
 * Binding for the all-artist archive screen. It holds the artist RecyclerView and the sort label,
 * both found by id, and the root kept as passed.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

public class FragmentAllArtistArchiveBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerArtist;
    public final View root;
    public final TextView txtSort;

    public FragmentAllArtistArchiveBinding(View root) {
        super(root);
        recyclerArtist = root.findViewById(R.id.recycler_artist);
        this.root = root;
        txtSort = root.findViewById(R.id.txt_sort);
    }
}
