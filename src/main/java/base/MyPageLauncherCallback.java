/*
 * Handles every my-page launcher result in one class, choosing the path by kind. Picker and camera
 * results yield a Uri that is passed to fragment.startCrop, and that crop result returns here as
 * kind 1. There the image is shown, stored on the current user and uploaded. A result without a
 * usable Uri ends silently.
 */
package base;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.List;

import api.ZenderenApi;
import com.bumptech.glide.b_2;
import device.DeviceInfo;
import app.viewmodel.ApiLiveData;
import io.zenderen.zenderen.fragment.MyPageFragment;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The results of the my-page launchers: 0 gallery, 2 photo picker and 3 camera give a picture to
 * crop; 1 the crop, which becomes the profile image and is uploaded.
 */
public final class MyPageLauncherCallback implements androidx.activity.result.ActivityResultCallback {
    public final MyPageFragment fragment;
    public final int kind;

    public MyPageLauncherCallback(MyPageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // The photo picker returns a List of Uris rather than an ActivityResult, so it is handled
        // before the cast below. Only the first Uri is cropped, and an empty list does nothing.
        if (kind == 2) {
            List uris = (List) result;
            if (uris != null && !uris.isEmpty()) fragment.startCrop((Uri) uris.get(0));
            return;
        }
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        // A cancelled launch or a missing intent stops every other kind here.
        if (activityResult.t != Activity.RESULT_OK || activityResult.v == null) return;
        Intent data = activityResult.v;
        if (kind != 1) {
            // For kinds 0 and 3 the Uri comes from the intent's data, or else from its
            // EXTRA_OUTPUT extra.
            Uri picture = data.getData() != null ? data.getData() : (Uri) data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (picture != null) fragment.startCrop(picture);
            return;
        }
        Uri cropped = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        if (cropped == null) return;
        if (fragment.currentUser != null) fragment.currentUser.imageUrl = cropped.toString();
        // Loaded as onResume loads the profile image.
        if (fragment.binding != null) b_2.b(fragment.getContext()).e(fragment).b(Drawable.class).J(cropped).F(fragment.binding.profileImage);
        File file = new File(cropped.getPath());
        // Sent as a form with the access token under private and the cropped file, typed
        // image/jpeg, under profile_image.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("private", DeviceInfo.getAccessToken())
                .addFormDataPart("profile_image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        ApiLiveData.of(ApiClient.getInstance().create(ZenderenApi.class).updateProfile(body));
    }
}
