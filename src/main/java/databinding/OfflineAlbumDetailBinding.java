package databinding;

import android.view.View;

import io.zenderen.zenderen.R;

public class OfflineAlbumDetailBinding extends Z.k {
    public final View coverLayout;
    public final View root;

    public OfflineAlbumDetailBinding(View root) {
        super(root);
        coverLayout = root.findViewById(R.id.cover_layout);
        this.root = root;
    }
}
