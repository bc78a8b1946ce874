package app.databinding;

import android.view.View;

public class PlaylistRowBinding extends Z.k {
    public PlaylistRowBinding(View root) {
        super(root);
    }
}
