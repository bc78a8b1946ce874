package app.animation;

/** The voice sheet list's item animator: the default durations. */
public final class ListItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
}
