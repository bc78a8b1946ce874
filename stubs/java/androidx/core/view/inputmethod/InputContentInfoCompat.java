// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoCompat {
    public final Uri a;
    public final ClipDescription b;
    public final Uri c;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        a = contentUri;
        b = description;
        c = linkUri;
    }
}
