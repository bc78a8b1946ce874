/*
 * Wraps a keyboard-committed content uri, its description and an optional link uri in a platform
 * InputContentInfo built once in the constructor.
 */
package clipboard;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content committed from the keyboard (API 25 and up): the platform InputContentInfo. */
public final class ModernClipboardSource {
    public final InputContentInfo info;

    public ModernClipboardSource(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
