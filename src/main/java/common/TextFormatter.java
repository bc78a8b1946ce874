/*
 * One shared instance turns markup text into styled text through CacheHelper.styleText; the static
 * sanitize reads an input field's text without leading and trailing whitespace.
 */
package common;

import android.text.Spanned;
import android.widget.EditText;
import core.CacheHelper;

/** Texts from resources with markup, and form input as stored. */
public final class TextFormatter {
    private static final TextFormatter instance = new TextFormatter();

    public static TextFormatter getInstance() {
        return instance;
    }

    public Spanned format(String html) {
        return CacheHelper.styleText(html);
    }

    /** The field's text without surrounding blanks. */
    public static String sanitize(EditText field) {
        return field.getText().toString().trim();
    }
}
