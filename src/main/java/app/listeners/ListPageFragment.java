/*
 * Base for screens with a single list: it holds the list adapter and the view binding that
 * subclasses set.
 */
package app.listeners;

import app.adapter.SimpleListAdapter;
import app.databinding.TrackListBinding;

/** A screen that shows one list, with an empty view when it has no rows. */
public abstract class ListPageFragment extends BaseFragment {
    public SimpleListAdapter adapter;
    public TrackListBinding binding;
}
