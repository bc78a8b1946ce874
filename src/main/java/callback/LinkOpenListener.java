/*
 * Opens url with an ACTION_VIEW intent started from the fragment's activity, letting Android
 * choose an app that handles the link. A null or empty url leaves the tap with no effect, and kind
 * plays no part in the click.
 */
package callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

/** Kind 11: the bridge button opens the album's short URL in the partner app or browser. */
public final class LinkOpenListener implements View.OnClickListener {
    public final AlbumRegisterFragment fragment;
    public final int kind;
    public final String url;

    public LinkOpenListener(AlbumRegisterFragment fragment, int kind, String url) {
        this.fragment = fragment;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (url == null || url.isEmpty()) return;
        fragment.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
