/*
 * Opens url in whichever app handles it by starting an ACTION_VIEW intent from the given activity;
 * startActivity throws ActivityNotFoundException when no installed app can show it.
 */
package common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;

/** The move banner opens the other app's short url. */
public final class AlbumRegisterInternalClickListener implements View.OnClickListener {
    public final int kind;
    public final AlbumRegisterActivity activity;
    public final String url;

    public AlbumRegisterInternalClickListener(int kind, AlbumRegisterActivity activity, String url) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
