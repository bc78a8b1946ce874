/*
 * Reacts to the storage permission request made from the archive list. Granting launches the
 * system media picker, limited to images, through the fragment's launcher; denial shows a toast
 * with the denied message from resources.
 */
package listeners;

import com.google.gson.internal.sql.AppHelper;

import io.zenderen.zenderen.fragment.ArchiveListFragment;

import java.util.List;
import io.zenderen.zenderen.R;

/** Kind 3: the storage permission asked before an archive upload; when granted the picture picker opens. */
public final class PermissionResultListener implements com.gun0912.tedpermission.PermissionListener {
    public final int kind;
    public final ArchiveListFragment fragment;

    public PermissionResultListener(int kind, ArchiveListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted() {
        androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest();
        // ImageOnly restricts the picker to still pictures, so videos cannot be chosen for the
        // upload.
        request.mediaType = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        fragment.permissionLauncher.a(request);
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        AppHelper.showToast(fragment.activity, fragment.s().getString(R.string.permission_denied_message));
    }
}
