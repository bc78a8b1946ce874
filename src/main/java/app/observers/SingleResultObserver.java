/*
 * Watches a single API call and reports only failures. A successful result is cast to ApiResponse
 * and then dropped. On error, kind 0 prints the stack trace and writes a debug log line, and any
 * other kind sends the message to AppLogger.
 */
package app.observers;

import android.util.Log;

import api.ApiResponse;

import logging.AppLogger;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;


/**
 * Shared DisposableSingleObserver. `kind` selects how errors are reported;
 * successful responses are ignored.
 */
public final class SingleResultObserver extends DisposableSingleObserver {

    public final int kind;

    public SingleResultObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast still runs, so a success value that is not an ApiResponse throws
        // ClassCastException even though nothing uses it.
        switch (kind) {
        case 0: {
            ApiResponse response = (ApiResponse) o;
            break;
        }
        case 1: {
            ApiResponse response = (ApiResponse) o;
            break;
        }
        default: {
            ApiResponse response = (ApiResponse) o;
            break;
        }
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (kind) {
        case 0: {
            e.printStackTrace();
            // String concatenation turns a null message into the text null, so kind 0 also never
            // fails on a missing message.
            Log.d("TAG_ZENDEREN", "onError : " + e.getMessage());
            break;
        }
        case 1: {
            // For other kinds, an exception without a message is logged as "null".
            String message_1 = String.valueOf(e.getMessage());
            AppLogger.log(message_1);
            break;
        }
        default: {
            String message_2 = String.valueOf(e.getMessage());
            AppLogger.log(message_2);
            break;
        }
        }
    }
}
