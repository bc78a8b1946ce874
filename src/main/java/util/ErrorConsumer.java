/*
 * An RxJava error consumer that writes the throwable's message to the app log.
 */
package util;

import io.reactivex.rxjava3.functions.Consumer;
import logging.AppLogger;

/** Logs the error of a background load (kind 16: the playlist's). */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable e) {
        // String.valueOf turns a null message into the text null instead of failing.
        AppLogger.log(String.valueOf(e.getMessage()));
    }
}
