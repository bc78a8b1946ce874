/*
 * Pairs two objects for the splash screen: the target goes to the SplashCallbackHolder
 * constructor, and the delegate is kept here as a public field.
 */
package app.observers;

/**
 * The splash screen's login step: delegate holds the splash screen's handler for the member check,
 * target the splash screen for the download key's answer (TypedHandler 3).
 */
public final class SplashLoginHandler extends ui.SplashCallbackHolder {
    public final Object delegate;

    public SplashLoginHandler(Object delegate, Object target) {
        super(target);
        this.delegate = delegate;
    }
}
