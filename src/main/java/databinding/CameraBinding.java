package databinding;

import android.view.View;

public class CameraBinding extends Z.k {
    public final View root;

    public CameraBinding(View root) {
        super(root);
        this.root = root;
    }
}
