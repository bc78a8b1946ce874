/*
 * Holds the outcome of one parse: the factory sets exactly one of value and exception and leaves
 * the other null.
 */
package lottie;

/** A parsed animation (value, the animation's JSON) or the exception that stopped parsing. */
public final class LottieComposition {
    public final Object value;
    public final Throwable exception;

    public LottieComposition(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
