package state;

/** A load is running. */
public final class LoadingState extends ViewState {
}
