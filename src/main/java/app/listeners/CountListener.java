/*
 * Holds a final reference to one CountedFragment; subclasses keep their total in itemCount and
 * implement updateItemCount to show it.
 */
package app.listeners;

/** Brings a counted total back to the screen that shows it. */
public final class CountListener {
    /** A screen that shows a count of items. */
    public abstract static class CountedFragment extends BaseFragment {
        public int itemCount;

        public abstract void updateItemCount();
    }

    public final CountedFragment fragment;

    public CountListener(CountedFragment fragment) {
        this.fragment = fragment;
    }
}
