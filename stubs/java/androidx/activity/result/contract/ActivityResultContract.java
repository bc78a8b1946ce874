// Stand-in for androidx.activity.result.contract.ActivityResultContract, the contracts of ActivityResultContracts merged in one class by kind: 0 GetMultipleContents, 1 PickMultipleVisualMedia, otherwise StartActivityForResult (Intent) or RequestPermission (String).
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import java.util.ArrayList;

public final class ActivityResultContract {
    public final int a;

    public static boolean isPhotoPickerAvailable(android.content.Context context) {
        return android.os.Build.VERSION.SDK_INT >= 33 || android.os.ext.SdkExtensions.getExtensionVersion(android.os.Build.VERSION_CODES.R) >= 2;
    }

    public ActivityResultContract(int kind) {
        a = kind;
    }

    /** The Intent to start, or null when the input is a permission to request. */
    public Intent createIntent(Object input) {
        if (input instanceof Intent) return (Intent) input;
        if (input instanceof app.picker.PickRequest) return ((app.picker.PickRequest) input).toIntent();
        if (input instanceof androidx.activity.result.PickVisualMediaRequest) {
            // Always builds ACTION_PICK_IMAGES, whereas the library's PickMultipleVisualMedia
            // falls back to ACTION_OPEN_DOCUMENT where the photo picker is missing.
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType(((ActivityResultContracts.PickVisualMedia.ImageOnly) ((androidx.activity.result.PickVisualMediaRequest) input).mediaType).mimeType);
            return intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
        }
        if (a == 0) {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType((String) input).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return null;
    }

    /** The result handed to the callback. */
    public Object parseResult(int resultCode, Intent data) {
        if (a != 0 && a != 1) return new androidx.activity.result.ActivityResult(resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || data == null) return uris;
        if (data.getData() != null) uris.add(data.getData());
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            Uri uri = clip.getItemAt(i).getUri();
            if (!uris.contains(uri)) uris.add(uri);
        }
        return uris;
    }

    public Object d(int[] grantResults) {
        // Takes the grant results directly, whereas the library's RequestPermission reads them
        // from the result Intent.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
