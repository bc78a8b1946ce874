/*
 * Glide calls back on success or on failure; both paths check the fragment's binding first and
 * touch the album image only when a binding exists.
 */
package callback;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

/** Kind 2: the album picture of the register screen fades in once loaded and stays hidden when it fails. */
public final class ImageLoadCallback implements com.bumptech.glide.request.RequestListener {
    public final int kind;
    public final AlbumRegisterFragment fragment;

    public ImageLoadCallback(int kind, AlbumRegisterFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Object resource) {
        // A null binding means there is no image to update, so a result arriving then is dropped.
        if (fragment.binding == null) return;
        View image = fragment.binding.imgAlbum;
        // Alpha is zeroed before the view is shown, so it becomes visible fully transparent and
        // the 300 ms animation fades it in without a flash.
        image.setAlpha(0f);
        image.setVisibility(View.VISIBLE);
        image.animate().alpha(1f).setDuration(300);
    }

    @Override
    public void onLoadFailed(GlideException e) {
        if (fragment.binding != null) fragment.binding.imgAlbum.setVisibility(View.INVISIBLE);
    }
}
