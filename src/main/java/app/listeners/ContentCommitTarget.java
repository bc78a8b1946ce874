package app.listeners;

import android.os.Bundle;

/** Takes content (an image from the keyboard) committed into an input field. */
public interface ContentCommitTarget {
    boolean n(W2.d_2 content, int flags, Bundle options);
}
