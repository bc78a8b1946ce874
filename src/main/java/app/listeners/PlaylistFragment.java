/*
 * Base for playlist screens: subclasses set the binding and the adapter. selection collects picked
 * rows in an untyped set, so a row counts once however often it is added.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PlaylistAdapter;

import java.util.HashSet;

/** A playlist screen: the list, its empty view and the rows picked in it. */
public abstract class PlaylistFragment extends BaseFragment {
    /** The views the playlist answer fills. */
    public static final class Binding {
        public RecyclerView playlistView;
        public View emptyView;
    }

    public Binding binding;
    public PlaylistAdapter adapter;
    public final HashSet selection = new HashSet();

    public final androidx.appcompat.app.AppCompatActivity requireHostActivity() {
        return S();
    }
}
