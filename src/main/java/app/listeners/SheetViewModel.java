package app.listeners;

/** The voice sheet's view model slot; the sheet loads its list through TrackViewModel. */
public final class SheetViewModel {
}
