/*
 * An Rx Function applied to the member check response; its String result feeds MemberInfoObserver.
 */
package app.listeners;

import api.ApiResponse;
import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import utils.AppUtils;

/** The member check's answer as the message to show: "" when the member may save. */
public final class MemberInfoMapper implements Function<ApiResponse, String> {
    public final MemberInfoFragment fragment;

    public MemberInfoMapper(MemberInfoFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public String apply(ApiResponse response) {
        // String.valueOf turns a null message into the text "null", so a failure never maps to the
        // empty string.
        return AppUtils.isSuccess(response) ? "" : String.valueOf(response.getMessage());
    }
}
