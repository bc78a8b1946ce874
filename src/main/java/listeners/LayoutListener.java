/*
 * Detects the soft keyboard closing on the edit or upload screen by comparing the window's visible
 * height with the root view's height on every layout pass. keyboardShown carries the previous
 * pass's result, so only a change from shown to hidden triggers the reset.
 */
package listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import io.zenderen.zenderen.activity.ArchiveEditActivity;
import io.zenderen.zenderen.activity.ArchiveUploadActivity;

/**
 * Watches the tag screens' root for the soft keyboard (0 edit screen, 1 upload screen): once the
 * keyboard closes, the suggestion list is hidden.
 */
public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object activity;
    public final int type;
    public boolean keyboardShown;

    public LayoutListener(Object activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onGlobalLayout() {
        View root = type == 0 ? ((ArchiveEditActivity) activity).binding.layoutRoot : ((ArchiveUploadActivity) activity).binding.rootLayout;
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int rootHeight = root.getRootView().getHeight();
        // The keyboard counts as shown when it covers over a quarter of the root. With a root of
        // 2000 and a visible height of 1200, 800 > 500 means shown; a later visible height of 1900
        // gives 100 ≤ 500, which after shown means closed.
        boolean closed = keyboardShown && rootHeight - visible.height() <= rootHeight / 4;
        keyboardShown = rootHeight - visible.height() > rootHeight / 4;
        if (type == 0) {
            if (closed) ((ArchiveEditActivity) activity).resetInput();
        } else {
            ArchiveUploadActivity upload = (ArchiveUploadActivity) activity;
            upload.layoutHeight = visible.height();
            if (closed) upload.hideSuggestions();
        }
    }
}
