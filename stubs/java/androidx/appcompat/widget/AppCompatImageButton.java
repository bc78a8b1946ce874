// Stand-in for androidx.appcompat.widget.AppCompatImageButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class AppCompatImageButton extends ImageButton {
    /**
     * No AppCompat background or image tint is applied here, unlike the library.
     */
    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
