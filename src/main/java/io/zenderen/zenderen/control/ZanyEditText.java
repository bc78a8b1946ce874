package io.zenderen.zenderen.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import app.cardentry.MaskedInputConnection;

/** A masked code field: its input connection turns a backspace into the mask's own delete. */
public class ZanyEditText extends EditText {
    public ZanyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return connection == null ? null : new MaskedInputConnection(this, new l0.b_2(connection));
    }
}
