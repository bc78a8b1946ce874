/*
 * Keeps the ListView the suggestions are shown in; the QueryListener it implements declares no
 * methods.
 */
package suggestions;

import android.widget.ListView;
import search.QueryListener;

/** The search field's suggestion list: its ArrayAdapter is filtered by the typed query. */
public final class SuggestionHelper implements QueryListener {
    public final ListView listView;

    public SuggestionHelper(ListView listView) {
        this.listView = listView;
    }
}
