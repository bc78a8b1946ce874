/*
 * Forwards each LiveData value to a new ResultObserver built with the same kind and fragment, so
 * both observers handle the value the same way.
 */
package app.observers;

/** kind 28: the member's artists reloaded after a registration, shown as ResultObserver kind 28 shows them. */
public final class FragmentObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object fragment;

    public FragmentObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        new ResultObserver(kind, fragment).onChanged(value);
    }
}
