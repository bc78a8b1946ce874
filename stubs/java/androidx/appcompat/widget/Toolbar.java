// Stand-in for androidx.appcompat.widget.Toolbar (j0 = the presenter of an expanded action view).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the platform Toolbar, whereas the library's Toolbar is its own ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {
    public app.toolbar.ExpandedItemPresenter j0;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
