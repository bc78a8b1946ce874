/*
 * Hides the play overlay of the archive detail screen whether the image load succeeds or fails, so
 * it never stays over a finished load.
 */
package listeners;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import io.zenderen.zenderen.activity.ArchiveDetailActivity;

/** The archive picture has loaded (or failed): the loading animation over it goes away. */
public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener {
    public final int kind;
    public final ArchiveDetailActivity activity;

    public ImageLoadListener(int kind, ArchiveDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * A failed load hides the overlay too, and no error is shown.
     */
    @Override
    public void onLoadFailed(GlideException e) {
        activity.binding.imgPlay.setVisibility(View.GONE);
    }

    @Override
    public void onResourceReady(Object resource) {
        activity.binding.imgPlay.setVisibility(View.GONE);
    }
}
