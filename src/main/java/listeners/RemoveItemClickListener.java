package listeners;

import android.view.View;

/** TagRemoveListener under the name the upload screen uses. */
public final class RemoveItemClickListener extends TagRemoveListener {
    public RemoveItemClickListener(Object activity, int type, View tagView) {
        super(activity, type, tagView);
    }
}
