/*
 * Glide request listener for the cover image of a MyAlbumEditFragment. When a resource is ready,
 * the fragment's `imageCover` view is made visible for every type. When a load fails, type 0
 * passes the GlideException to `logFailure` and every other type passes it to `reportFailure`.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

public final class ImageLoadCallback implements com.bumptech.glide.request.RequestListener {
    // Selects which load result handling applies
    public final int type;
	public final MyAlbumEditFragment fragment;

    public ImageLoadCallback(MyAlbumEditFragment fragment, int type) {
        this.type = type;
		this.fragment = fragment;
    }

	private final void logFailure(GlideException e) {
	}

	private final void reportFailure(GlideException e) {
		
    }

    @Override
    public final void onLoadFailed(GlideException e) {
        switch (this.type) {
            case 0:
                logFailure(e);
                return;
			default:
                reportFailure(e);
				return;
        }
    }

	@Override
    public final void onResourceReady(Object obj) {
        // Both branches do the same thing: the drawable is cast, and the cover view is shown once
        // any resource arrives, whatever the type.
        switch (this.type) {
            case 0:
				Drawable resource = (Drawable) obj;
                this.fragment.binding.imageCover.setVisibility(View.VISIBLE);
                return;
			default:
                Drawable resource2 = (Drawable) obj;
                this.fragment.binding.imageCover.setVisibility(View.VISIBLE);
                return;
        }
    }
}
