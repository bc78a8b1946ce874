/*
 * Declares one callback, n, that receives keyboard-committed content together with its flags and
 * an options Bundle, and returns a boolean.
 */
package app.listeners;

import android.os.Bundle;

/** Takes content (an image from the keyboard) committed into an input field. */
public interface ContentCommitTarget {
    boolean n(androidx.core.view.inputmethod.InputContentInfoCompat content, int flags, Bundle options);
}
