/*
 * Turns the app bar's vertical offset into the alpha of the top bar's background, for either of
 * two fragment types.
 */
package ui;

import android.view.View;
import com.google.android.material.appbar.AppBarLayout;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

/**
 * The album header's scroll: the top bar's background fades in as the header collapses, on the
 * detail (0) and edit (1) screens.
 */
public final class RefreshListener implements AppBarLayout.OnOffsetChangedListener {
    public final Object fragment;
    public final int kind;

    public RefreshListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void a(AppBarLayout layout, int verticalOffset) {
        // Kind 0 expects a MyAlbumDetailFragment and any other kind a MyAlbumEditFragment; a
        // mismatch throws ClassCastException.
        View topBar = kind == 0 ? ((MyAlbumDetailFragment) fragment).binding.topBar : ((MyAlbumEditFragment) fragment).binding.topBar;
        int range = layout.getHeight();
        if (topBar.getBackground() != null) {
            // The offset grows more negative as the bar collapses, e.g. offset -300 with height
            // 600 gives 255 * 0.5 = 127, and min clamps it at 255 beyond the height; mutate keeps
            // the alpha change from reaching other users of the same drawable.
            topBar.getBackground().mutate().setAlpha(range == 0 ? 0 : (int) (255 * Math.min(1f, -verticalOffset / (float) range)));
        }
    }
}
