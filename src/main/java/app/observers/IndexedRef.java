package app.observers;

import java.util.List;

/**
 * Pairs an item with an index; it is the QR screen's camera permission listener.
 */
public final class IndexedRef implements com.gun0912.tedpermission.PermissionListener {

    public final BaseActivity item;
    public final int index;

    /**
     * Both fields are final and set only here.
     */
    public IndexedRef(BaseActivity item, int index) {
        this.item = item;
        this.index = index;
    }

    /** The scanner already runs from onResume. */
    @Override
    public void onPermissionGranted() {
    }

    /** Without the camera the scan screen closes. */
    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        item.finish();
    }
}
