package app.popup;

/** Whoever opened a notice popup. */
public interface PopupCallback {
}
