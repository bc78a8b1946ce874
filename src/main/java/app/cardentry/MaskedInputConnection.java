/*
 * Wraps an editor's InputConnection in one of two modes, and the constructor fixes the mode. Mode
 * 0 wraps a ZanyEditText and turns backspace into an edit of a masked field: it keeps the entered
 * characters minus the last one and fills the rest with '*'. Mode 1 unpacks rich-content commit
 * commands that arrive as private commands, hands them to a ContentCommitTarget and reports the
 * outcome to the sender's ResultReceiver. Anything a mode does not handle goes to the wrapped
 * connection.
 */
package app.cardentry;

import app.listeners.ContentCommitTarget;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import io.zenderen.zenderen.control.ZanyEditText;

import java.util.Collections;
import java.util.Iterator;

public final class MaskedInputConnection extends InputConnectionWrapper {
    /**
     * 0 for the masked-field wrapper, 1 for the content-commit wrapper; target holds the
     * ZanyEditText or the ContentCommitTarget to match.
     */
    public final int mode;
    public final Object target;

    public MaskedInputConnection(ZanyEditText editText, l0.b_2 connection) {
        // The second argument to InputConnectionWrapper marks the wrapper as mutable, so its
        // target connection can be replaced later; the mode-1 constructor passes false instead.
        super(connection, true);
        this.mode = 0;
        this.target = editText;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        switch (this.mode) {
            case 0:
                boolean countChanged = true;
                // A single character deleted before the cursor becomes a backspace down and up
                // pair sent through sendKeyEvent below, so the masking logic runs; it returns
                // false if either send is rejected. Other lengths reach the wrapped connection
                // unchanged.
                if (beforeLength == 1 && afterLength == 0) {
                    if (!sendKeyEvent(new KeyEvent(0, 67)) || !sendKeyEvent(new KeyEvent(1, 67))) {
                        countChanged = false;
                    }
                } else {
                    countChanged = super.deleteSurroundingText(beforeLength, afterLength);
                }
                return countChanged;
            default:
                return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle bundle) {
        switch (this.mode) {
            case 1:
                ContentCommitTarget contentCommitTarget = (ContentCommitTarget) this.target;

                boolean handled = false;
                if (bundle != null) {
                    // The support-library action reads its extras under the legacy key prefix
                    boolean legacy = false;
                    if (!TextUtils.equals("androidx.core.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT", action)) {
                        if (!TextUtils.equals("android.support.v13.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT", action)) {
                            // Any other private command goes straight to the wrapped connection,
                            // as does any command with a null bundle.
                            return super.performPrivateCommand(action, bundle);
                        }
                        legacy = true;
                    }

                    ResultReceiver resultReceiver = null;
                    boolean result = false;
                    try {
                        resultReceiver = legacy ? (ResultReceiver) bundle.getParcelable("android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_RESULT_RECEIVER") : (ResultReceiver) bundle.getParcelable("androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_RESULT_RECEIVER");
                        Uri uri = legacy ? (Uri) bundle.getParcelable("android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_URI") : (Uri) bundle.getParcelable("androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_URI");
                        ClipDescription clipDescription = legacy ? (ClipDescription) bundle.getParcelable("android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION") : (ClipDescription) bundle.getParcelable("androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION");
                        Uri uri2 = legacy ? (Uri) bundle.getParcelable("android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI") : (Uri) bundle.getParcelable("androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI");
                        // Missing flags read as 0; the link URI and the options bundle may be null
                        // and are passed along as they are.
                        int flags = bundle.getInt(legacy ? "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS" : "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS");
                        Bundle bundle2 = legacy ? (Bundle) bundle.getParcelable("android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_OPTS") : (Bundle) bundle.getParcelable("androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_OPTS");
                        // Both the content URI and its description are required; without either,
                        // the target is not called and the result stays false.
                        if (!(uri == null || clipDescription == null)) {
                            result = contentCommitTarget.n(new androidx.core.view.inputmethod.InputContentInfoCompat(uri, clipDescription, uri2), flags, bundle2);
                        }
                    } catch (Throwable e) {
                        // If reading the bundle or calling the target throws, the sender is still
                        // told 0 before the exception propagates, so it gets a reply on every
                        // path.
                        if (resultReceiver != null) {
                            resultReceiver.send(0, (Bundle) null);
                        }
                        throw e;
                    }
                    if (resultReceiver != null) {
                        // The sender receives 1 when the target accepted the content and 0
                        // otherwise.
                        resultReceiver.send(result ? 1 : 0, (Bundle) null);
                    }

                    // Content the target rejected is also offered to the wrapped connection, and
                    // that connection's answer becomes the return value.
                    if (!result) {
                        handled = super.performPrivateCommand(action, bundle);
                    } else {
                        handled = true;
                    }
                } else {
                    handled = super.performPrivateCommand(action, bundle);
                }
                return handled;
            default:
                return super.performPrivateCommand(action, bundle);
        }
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        switch (mode) {
            case 0:
                // Backspace: drop the last entered character and pad the mask with '*'
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    ZanyEditText editText = (ZanyEditText) target;
                    // The raw text drops spaces and mask stars, so a field showing "1234 56**
                    // ****" gives "123456" with length 6.
                    String raw = editText.getText().toString().replace(" ", "").replace("*", "");
                    int length = raw.length();

                    if (length > 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(raw.substring(0, length - 1));

                        // Dropping the last character and padding with 18 - length stars yields 17
                        // characters: for "123456" that is "12345" plus 12 stars.
                        Iterable padding = Collections.nCopies(18 - length, "*");

                        StringBuilder buffer = new StringBuilder();
                        Iterator it = padding.iterator();
                        if (it.hasNext()) {
                            while (true) {
                                buffer.append(it.next());

                                if (!it.hasNext()) {
                                    break;
                                }
                                buffer.append("");
                            }
                        }
                        sb.append(buffer.toString());

                        editText.setText(sb.toString());
                    } else if (length == 1) {

                        // With only one character entered, the field resets to 17 stars, the same
                        // width the branch above produces.
                        Iterable padding2 = Collections.nCopies(17, "*");

                        StringBuilder buffer2 = new StringBuilder();
                        Iterator it2 = padding2.iterator();
                        if (it2.hasNext()) {
                            while (true) {
                                buffer2.append(it2.next());

                                if (!it2.hasNext()) {
                                    break;
                                }
                                buffer2.append("");
                            }
                        }

                        editText.setText(buffer2.toString());
                    } else {
                        // An empty field reports false, and the event is not forwarded.
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        // Reached after the mask has been rewritten, so the down event still reaches the wrapped
        // connection.
        return super.sendKeyEvent(event);
    }

    /**
     * Content-commit wrapper: mode 1, with a non-mutable wrapper around the given connection.
     */
    public MaskedInputConnection(InputConnection inputConnection, ContentCommitTarget contentCommitTarget) {
        super(inputConnection, false);
        this.mode = 1;
        this.target = contentCommitTarget;
    }
}
