package app.listeners;

/** A page of the add-track screen: the same track list, one page of its pager. */
public final class AlbumAddTrackPageFragment extends AlbumAddTrackFragment {
}
