package app.databinding;

import android.view.View;

import io.zenderen.zenderen.R;

public class ItemAlbumBinding extends Z.k {
    public final View buttonGuide;
    public final View buttonSort;
    public final View layoutAlbum;
    public final View layoutItem;
    public final View layoutPlaceholder;

    public ItemAlbumBinding(View root) {
        super(root);
        buttonGuide = root.findViewById(R.id.button_guide);
        buttonSort = root.findViewById(R.id.button_sort);
        layoutAlbum = root.findViewById(R.id.layout_album);
        layoutItem = root.findViewById(R.id.layout_item);
        layoutPlaceholder = root.findViewById(R.id.layout_placeholder);
    }
}
