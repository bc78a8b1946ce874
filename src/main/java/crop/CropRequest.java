/*
 * Builds the input for an image crop. of() stores the source and destination URIs in the options
 * bundle under UCrop's keys, and withMaxSize adds the result size limit and returns this for
 * chaining.
 */
package crop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** UCrop's request: the crop screen's intent and the options copied into it. */
public final class CropRequest {
    public final Intent intent = new Intent();
    public final Bundle options = new Bundle();
    /**
     * The same Bundle as options, so anything written through one is seen through the other.
     */
    public final Bundle extras = options;

    public static CropRequest of(Uri source, Uri destination) {
        CropRequest request = new CropRequest();
        request.options.putParcelable("com.yalantis.ucrop.InputUri", source);
        request.options.putParcelable("com.yalantis.ucrop.OutputUri", destination);
        return request;
    }

    public CropRequest withMaxSize(int width, int height) {
        options.putInt("com.yalantis.ucrop.MaxSizeX", width);
        options.putInt("com.yalantis.ucrop.MaxSizeY", height);
        return this;
    }

    public CropRequest withMaxResultSize(int width, int height) {
        return withMaxSize(width, height);
    }
}
