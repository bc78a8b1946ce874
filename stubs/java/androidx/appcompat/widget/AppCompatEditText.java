// Stand-in for androidx.appcompat.widget.AppCompatEditText.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AppCompatEditText extends EditText {
    /**
     * No AppCompat background tint or theming is applied here, unlike the library.
     */
    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
