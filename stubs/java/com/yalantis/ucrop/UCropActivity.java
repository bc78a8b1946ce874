// Stand-in for uCrop's crop screen: crops the input to the centre at the asked aspect ratio, scales it down to the max size and writes a JPEG to the output uri, with no user gestures.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = in.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try (InputStream from = getContentResolver().openInputStream(input)) {
            Bitmap picture = BitmapFactory.decodeStream(from);
            float ratio = in.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0) / in.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 1);
            int w = picture.getWidth(), h = picture.getHeight();
            if (ratio > 0) {
                w = Math.min(w, Math.round(h * ratio));
                h = Math.min(h, Math.round(w / ratio));
            }
            Bitmap crop = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);
            float scale = Math.min(1f, Math.min((float) in.getIntExtra("com.yalantis.ucrop.MaxSizeX", w) / w,
                    (float) in.getIntExtra("com.yalantis.ucrop.MaxSizeY", h) / h));
            crop = Bitmap.createScaledBitmap(crop, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            try (OutputStream to = getContentResolver().openOutputStream(output)) {
                // The compression format and quality options of uCrop are ignored, and this stub
                // always writes JPEG at 90.
                crop.compress(Bitmap.CompressFormat.JPEG, 90, to);
            }
            // Only the output uri comes back, while uCrop's result also carries the crop's aspect
            // ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
