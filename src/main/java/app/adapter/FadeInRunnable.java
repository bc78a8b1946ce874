/*
 * Switches an album row's holder between its placeholder and its album layout when run. Mode 0
 * hides the placeholder, shows the album and plays a 300 ms FadeInDown with a HideAnimatorListener
 * on the holder; any other mode does the reverse with a zero-length animation and no listener.
 */
package app.adapter;

import app.databinding.ItemAlbumBinding;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Holds the holder and mode so the swap can be run later as a Runnable.
 */
public final class FadeInRunnable implements Runnable {

    public final AlbumItemViewHolder holder;
    public final int mode;

    public FadeInRunnable(AlbumItemViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int i = mode;
        AlbumItemViewHolder holder = this.holder;
        switch (i) {
            case 0:
                // Only list rows (albumBinding) switch between placeholder and album.
                ItemAlbumBinding binding = holder.albumBinding;
                binding.layoutPlaceholder.setVisibility(View.INVISIBLE);
                View view = binding.layoutAlbum;
                view.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeInDown).duration(300).pivot(3.4028235E38f, 3.4028235E38f).interpolate(new AccelerateDecelerateInterpolator()).withListener(new HideAnimatorListener(holder)).playOn(view);
                return;
            default:
                ItemAlbumBinding binding2 = holder.albumBinding;
                binding2.layoutAlbum.setVisibility(View.INVISIBLE);
                View view2 = binding2.layoutPlaceholder;
                view2.setVisibility(View.VISIBLE);
                // Duration 0 shows the placeholder at once while still applying the same
                // technique.
                YoYo.with(Techniques.FadeInDown).duration(0).pivot(3.4028235E38f, 3.4028235E38f).interpolate(new AccelerateDecelerateInterpolator()).playOn(view2);
                return;
        }
    }
}
