/*
 * A plain holder whose one field is fixed at construction.
 */
package ui;

/** Carries the splash screen's holder to the callback of its start-up request. */
public class SplashCallbackHolder {
    public final Object target;

    public SplashCallbackHolder(Object target) {
        this.target = target;
    }
}
