/*
 * Handles activity results and keyboard insets for an InquiryDetailFragment. Type 0 forwards a
 * picked list of URIs. Other types take a single returned image URI and decode it to a bitmap.
 * They then rotate it by its EXIF orientation, compress it to JPEG and send it as an OkHttp
 * request body through `sendInquiry`. The insets handler pads the content above the keyboard and
 * scrolls the inquiry list while the keyboard is shown.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import io.zenderen.zenderen.fragment.InquiryDetailFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import io.zenderen.zenderen.R;

public final class InquiryDetailCallback implements androidx.activity.result.ActivityResultCallback, OnApplyWindowInsetsListener {
    // Selects which activity result is handled
    public final int type;
	public final InquiryDetailFragment fragment;

    
    public InquiryDetailCallback(InquiryDetailFragment fragment, int type) {
        this.type = type;
		this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        InquiryDetailFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // A null or empty list sends nothing; otherwise the URIs are sent with no request
                // body, so no bytes are prepared here.
                final List<Uri> imageList = (List<Uri>) obj;
                if (imageList != null && !imageList.isEmpty()) {
                    fragment.sendInquiry(true, imageList, null);
                }
                return;

            default:
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                if (result.t == Activity.RESULT_OK) {
                    Intent data = result.v;
                    if (data != null) {
                        // Only the single URI from `getData` is used, so the list holds at most
                        // one entry; when `getData` is null nothing is sent.
                        final ArrayList<Uri> uriList = new ArrayList<>();

                        if (data.getData() != null) {
                            uriList.add(data.getData());
                            Context context = fragment.activity;
                            Uri uri = uriList.get(0);
                            Bitmap selectedImage = null;
                            try {
                                // `getBitmap` decodes the whole image through the content
                                // resolver; on IOException the trace is printed and
                                // `selectedImage` stays null.
                                selectedImage = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // A picture that cannot be decoded sends nothing.
                            if (selectedImage == null) return;
                            Bitmap rotatedImage = null;
                            // The stream is read for EXIF only and closed after the try.
                            try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                                ExifInterface exif = new ExifInterface(is);
                                // If the picture has no orientation tag, ORIENTATION_NORMAL is
                                // used, which leaves the angle at 0.
                                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                                int rotate = 0;
                                // Only the three rotate orientations set an angle; flipped,
                                // transposed, transverse and normal values all keep 0 degrees.
                                switch (orientation) {
                                    case ExifInterface.ORIENTATION_ROTATE_90: rotate = 90; break;
                                    case ExifInterface.ORIENTATION_ROTATE_180: rotate = 180; break;
                                    case ExifInterface.ORIENTATION_ROTATE_270: rotate = 270; break;
                                }
                                Matrix matrix = new Matrix();
                                // For an unrotated picture `rotate` is still 0, so even when this
                                // call runs it adds no rotation and the copy matches the decoded
                                // bitmap.
                                if (orientation != 0) matrix.postRotate(rotate);
                                // The copy spans the full source with filtering on; for 90 or 270
                                // degrees width and height swap, e.g. 4000x3000 becomes 3000x4000.
                                rotatedImage = Bitmap.createBitmap(selectedImage, 0, 0, selectedImage.getWidth(), selectedImage.getHeight(), matrix, true);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // If reading EXIF failed, `rotatedImage` stays null and the decoded
                            // bitmap is sent unrotated; both paths build a JPEG body at quality 80
                            // and send it with the same one-entry URI list.
                            if (rotatedImage != null) {
                                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                rotatedImage.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                                byte[] imgByte = baos.toByteArray();
                                okhttp3.MediaType mediaType = okhttp3.MediaType.parse("image/jpg");
                                int length = imgByte.length;
                                // With offset 0 and count equal to the array length this check
                                // passes, and the body covers the whole byte array.
                                okhttp3.internal.Util.checkOffsetAndCount(imgByte.length, 0, length);
                                okhttp3.RequestBody imgRequestBody = okhttp3.RequestBody.create(mediaType, imgByte, 0, length);
                                fragment.sendInquiry(true, uriList, imgRequestBody);
                            } else {
                                final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                selectedImage.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                                byte[] imgByte = baos.toByteArray();
                                okhttp3.MediaType mediaType = okhttp3.MediaType.parse("image/jpg");
                                int length = imgByte.length;
                                okhttp3.internal.Util.checkOffsetAndCount(imgByte.length, 0, length);
                                fragment.sendInquiry(true, uriList, okhttp3.RequestBody.create(mediaType, imgByte, 0, length));
                            }
                        }
                    }
                }
                return;
        }
    }

	
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InquiryDetailFragment fragment = this.fragment;
        // The bottom IME inset is the keyboard height in pixels; it is read whether or not the
        // keyboard is visible.
        int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        boolean keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        // Nothing is changed while the fragment has no binding, but the insets are still returned.
        if (fragment.binding != null) {
            // While the keyboard is shown, padding is the keyboard height minus a_2.H(activity)
            // and dimension mini_player_height. For example, 900 − (120 + 60) = 720 px. When it is hidden,
            // padding is the reported inset height.
            int heightOffset = keyboardHeight - (keyboardVisible
                    ? com.google.gson.internal.sql.AppHelper.navigationBarHeight(fragment.activity) + fragment.s().getDimensionPixelSize(R.dimen.mini_player_height)
                    : 0);
            fragment.binding.layoutContent.setPadding(0, 0, 0, heightOffset);
            if (keyboardVisible) fragment.binding.recyclerInquiry.m0(fragment.adapter.d());
        }
        // The insets are passed on as received, not consumed.
        return insets;
    }
}
