// Stand-in for androidx.appcompat.widget.LinearLayoutCompat.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutCompat extends LinearLayout {
    /**
     * Plain LinearLayout, without the library's own measuring and divider handling.
     */
    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
