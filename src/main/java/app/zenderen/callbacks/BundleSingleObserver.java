package app.zenderen.callbacks;

import logging.AppLogger;

import android.os.Bundle;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.Objects;

/**
 * Both kinds behave the same. Errors are only logged and never passed to the emitter.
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
                    // Throws NullPointerException when the error has no message.
                    String message = error.getMessage();
                    Objects.requireNonNull(message);
                    AppLogger.log(message);
                    break;
                }
            default:
                {
                    String message = error.getMessage();
                    Objects.requireNonNull(message);
                    AppLogger.log(message);
                    break;
                }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // A result that is not a Bundle throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.emitter.onSuccess((Bundle) result);
                break;
            default:
                this.emitter.onSuccess((Bundle) result);
                break;
        }
    }
}
