package app.listeners;

/** A player screen whose bottom padding follows the bottom bar's animation. */
public abstract class BottomPaddingHost extends PlayerFragment {
}
