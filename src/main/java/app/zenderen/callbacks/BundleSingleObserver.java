/*
 * Bridges an Rx single result into a SingleEmitter. A successful value is cast to Bundle and
 * handed to the emitter. A failure's message is logged, and then the emitter gets the error
 * through tryOnError, which does not rethrow when the emitter is already finished or disposed.
 */
package app.zenderen.callbacks;

import logging.AppLogger;

import android.os.Bundle;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/**
 * Both kinds behave the same. Errors are logged and passed to the emitter.
 */
public final class BundleSingleObserver extends DisposableSingleObserver {
    public final int kind;
    public final SingleEmitter emitter;

    public BundleSingleObserver(SingleEmitter singleEmitter, int kind) {
        this.kind = kind;
        this.emitter = singleEmitter;
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                {
                    // String.valueOf turns a null message into the text "null", so the logger
                    // never receives null.
                    String message = String.valueOf(error.getMessage());
                    AppLogger.log(message);
                    this.emitter.tryOnError(error);
                    break;
                }
            default:
                {
                    String message = String.valueOf(error.getMessage());
                    AppLogger.log(message);
                    this.emitter.tryOnError(error);
                    break;
                }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                // A result that is not a Bundle makes this cast throw ClassCastException before
                // the emitter sees anything.
                this.emitter.onSuccess((Bundle) result);
                break;
            default:
                this.emitter.onSuccess((Bundle) result);
                break;
        }
    }
}
