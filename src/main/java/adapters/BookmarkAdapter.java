/*
 * Reuses ArchiveListAdapter whole, passing null for the view model; rows, taps, open and launcher
 * are inherited.
 */
package adapters;

import android.app.Activity;

import java.util.ArrayList;

/** The member's bookmarked archives, shown and opened like the archive rows. */
public final class BookmarkAdapter extends ArchiveListAdapter {
    public BookmarkAdapter(Activity activity, ArrayList items, Object fragment) {
        super(activity, items, fragment, null);
    }
}
