// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat.
package W2;

import android.content.ClipDescription;
import android.net.Uri;

public final class d_2 {
    public final Uri a;
    public final ClipDescription b;
    public final Uri c;

    public d_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        a = contentUri;
        b = description;
        c = linkUri;
    }
}
