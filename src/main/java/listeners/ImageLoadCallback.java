/*
 * Receives the outcome of loading one picked picture and updates the upload screen's shared state:
 * the pending picture list, its count and the upload button.
 */
package listeners;

import com.bumptech.glide.load.engine.GlideException;

import io.zenderen.zenderen.activity.ArchiveUploadActivity;
import utils.AppUtils;

/**
 * A picture picked for the upload could be read: it joins the pictures to send, and upload is
 * possible once a tag is given too. One that can't be read is reported and left out.
 */
public final class ImageLoadCallback implements com.bumptech.glide.request.RequestListener {
    public final ArchiveUploadActivity activity;
    public final String uri;

    public ImageLoadCallback(ArchiveUploadActivity activity, String uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onResourceReady(Object resource) {
        // Only pictures that loaded are queued; the count later gates the upload button when a tag
        // is removed.
        activity.pendingUris.add(uri);
        activity.totalCount++;
        activity.binding.uploadButton.setEnabled(!activity.items.isEmpty());
    }

    @Override
    public void onLoadFailed(GlideException e) {
        AppUtils.showToast(activity, e.getMessage());
    }
}
