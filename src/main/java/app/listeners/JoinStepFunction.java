/*
 * Each kind turns the previous step's ApiResponse into the next step of the join chain. Each step
 * reads its fields from fragment.joinForm and calls the API held by memberViewModel's repository.
 * Kinds 2 and 3 return a Single, either the next request or the refused response wrapped with
 * Single.just. The default kind returns the response itself after writing into the form.
 */
package app.listeners;

import api.ApiResponse;
import api.ZenderenApi;

import config.AppConstants;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.models.JoinForm;

import utils.AppUtils;

import java.util.Map;

/**
 * The join steps after the e-mail check. kind 2: a free e-mail goes on to the nickname check;
 * 3: a free nickname goes on to the join request with the picked country (else the device's);
 * 4: the member number of the new member is kept.
 * A refused check is passed on unchanged, so the last step sees it.
 */
public final class JoinStepFunction implements Function {
    public final JoinFragment01 fragment;
    public final int kind;

    public JoinStepFunction(JoinFragment01 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        ApiResponse response = (ApiResponse) result;
        JoinForm form = fragment.joinForm;
        ZenderenApi api = (ZenderenApi) fragment.memberViewModel.repository.api;
        switch (kind) {
            case 2:
                // The nickname is trimmed here, the same as the trimmed nickname later sent in the
                // join request.
                return AppUtils.isSuccess(response) ? api.checkNickname(form.nickname.trim()) : Single.just(response);
            case 3:
                return AppUtils.isSuccess(response)
                        ? api.joinMember("FANDING", "a", "1.3.9", AppConstants.appLanguage, AppConstants.carrier, AppConstants.mcc, "",
                                form.email, form.password, form.passwordConfirm, form.nickname.trim(),
                                form.countryCode.isEmpty() ? AppConstants.NATION : form.countryCode, form.marketingAgreement)
                        : Single.just(response);
            default:
                if (AppUtils.isSuccess(response) && response.getData() instanceof Map) {
                    Object info = ((Map) response.getData()).get("info");
                    // member_no is stored only when the data is a map whose "info" map holds a
                    // Number. Otherwise memberNo keeps its old value, and the response is returned
                    // either way.
                    if (info instanceof Map && ((Map) info).get("member_no") instanceof Number) {
                        form.memberNo = ((Number) ((Map) info).get("member_no")).intValue();
                    }
                }
                return response;
        }
    }
}
