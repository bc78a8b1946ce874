// Stand-in for androidx.appcompat.widget.SearchView: a query field (J) with submit (O) and voice (Q) buttons; its text watcher is app.cardentry.TextChangeWatcher.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public final EditText J;
    public final ImageView O, Q, closeButton;
    /** submitButtonEnabled, iconified */
    public boolean t0, m0;
    public boolean voiceButtonEnabled;
    /** the user's query text */
    public CharSequence v0;
    /** the query text at the last change */
    public String u0;
    public search.QueryListener h0;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        J = new EditText(context);
        J.setSingleLine(true);
        O = new ImageView(context);
        Q = new ImageView(context);
        closeButton = new ImageView(context);
        addView(J, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(closeButton);
        addView(O);
        addView(Q);
        // Only clears the text, whereas the library's close button also moves focus and may
        // iconify the view.
        closeButton.setOnClickListener(v -> J.setText(""));
        J.addTextChangedListener(new app.cardentry.TextChangeWatcher(3, this));
        x(false);
        t();
        w();
    }

    /** updateSubmitButton */
    public final void x(boolean hasText) {
        O.setVisibility(t0 && !m0 && hasText ? VISIBLE : GONE);
    }

    /** updateCloseButton */
    public final void t() {
        closeButton.setVisibility(!TextUtils.isEmpty(J.getText()) && !m0 ? VISIBLE : GONE);
    }

    /** updateVoiceButton */
    public final void w() {
        Q.setVisibility(voiceButtonEnabled && !m0 && TextUtils.isEmpty(J.getText()) ? VISIBLE : GONE);
    }
}
