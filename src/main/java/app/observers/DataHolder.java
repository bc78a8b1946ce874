package app.observers;

/** The screen behind an info list, the list's source. */
public interface DataHolder {
}
