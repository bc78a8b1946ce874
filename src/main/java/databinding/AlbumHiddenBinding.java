package databinding;

import android.view.View;

public class AlbumHiddenBinding extends Z.k {
    public AlbumHiddenBinding(View root) {
        super(root);
    }
}
