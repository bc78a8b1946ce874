package animation;

/** The artist grid's item animator: the default one with its stock durations. */
public final class ListAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
}
