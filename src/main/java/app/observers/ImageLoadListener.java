/*
 * Glide listener for the card screen's front picture that starts the activity's postponed enter
 * transition on both failure and success; the loaded resource itself is not used.
 */
package app.observers;

import android.app.Activity;

import com.bumptech.glide.load.engine.GlideException;

/** The card screen's enter transition waits for the front picture, loaded or not. */
public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener {
    public final Activity activity;
    public final int kind;

    public ImageLoadListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLoadFailed(GlideException e) {
        // Without this call a failed load would leave the postponed transition unstarted, and the
        // screen would not enter.
        activity.startPostponedEnterTransition();
    }

    @Override
    public void onResourceReady(Object resource) {
        activity.startPostponedEnterTransition();
    }
}
