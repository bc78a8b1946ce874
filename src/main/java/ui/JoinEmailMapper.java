/*
 * Maps the server's nickname-check answer to a string for the observer: an empty string on
 * success, otherwise the server's message.
 */
package ui;

import api.ApiResponse;
import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.fragment.JoinFragment01;
import utils.AppUtils;

/** The nickname check's answer as the message to show: "" when the nickname is free (kind 1). */
public final class JoinEmailMapper implements Function<ApiResponse, String> {
    public final JoinFragment01 fragment;
    public final int kind;

    public JoinEmailMapper(JoinFragment01 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public String apply(ApiResponse response) {
        // String.valueOf turns a null message into "null", so a refused check never maps to the
        // empty string.
        return AppUtils.isSuccess(response) ? "" : String.valueOf(response.getMessage());
    }
}
