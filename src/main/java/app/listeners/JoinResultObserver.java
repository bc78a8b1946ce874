/*
 * Subscribes to the last join request. A successful answer is passed to ResponseObserver kind 13,
 * wrapped in a JoinCallback that carries the fragment. A refused answer shows the server's message
 * as a toast. A request that fails shows the exception's message instead.
 */
package app.listeners;

import api.ApiResponse;

import app.observers.ResponseObserver;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.JoinFragment01;

import utils.AppUtils;

/** The end of the join steps: a joined member goes on to the join complete screen (ResponseObserver kind 13). */
public final class JoinResultObserver extends DisposableSingleObserver<ApiResponse> {
    public final JoinFragment01 fragment;
    public final int kind;

    public JoinResultObserver(JoinFragment01 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (AppUtils.isSuccess(response)) {
            new ResponseObserver(13, new JoinCallback(fragment)).onSuccess(response);
        } else {
            com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, e.getMessage());
    }
}
