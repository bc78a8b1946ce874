/*
 * Glide request listener that starts the postponed shared-element enter transition however the
 * picture load ends, so a failed load does not leave the screen waiting.
 */
package app.observers;

import android.app.Activity;

import app.listeners.GalleryImageFragment;

import com.bumptech.glide.load.engine.GlideException;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;

/**
 * The shared-element transition into a picture waits for it: once the picture has loaded or
 * failed, the screen's postponed enter transition starts (kind 0: the album register cover,
 * 1: a gallery image page).
 */
public final class GalleryLoadListener implements com.bumptech.glide.request.RequestListener {
    public final int kind;
    public final Object owner;

    public GalleryLoadListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(GlideException e) {
        // Failure takes the same path as success because the transition only has to wait for the
        // load to end, not for it to succeed.
        startTransition();
    }

    @Override
    public void onResourceReady(Object resource) {
        startTransition();
    }

    void startTransition() {
        // Kind 0 casts the owner straight to the register activity; any other kind treats it as a
        // gallery image fragment and takes the activity from its S().
        Activity activity = kind == 0 ? (AlbumRegisterActivity) owner : ((GalleryImageFragment) owner).S();
        activity.startPostponedEnterTransition();
    }
}
