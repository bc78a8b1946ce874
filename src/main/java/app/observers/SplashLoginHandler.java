package app.observers;

/** The splash screen's login step; delegate holds the splash screen's handler. */
public final class SplashLoginHandler {
    public final Object delegate;

    public SplashLoginHandler(Object delegate) {
        this.delegate = delegate;
    }
}
