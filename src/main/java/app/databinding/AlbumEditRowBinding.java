package app.databinding;

import android.view.View;

public class AlbumEditRowBinding extends Z.k {
    public AlbumEditRowBinding(View root) {
        super(root);
    }
}
