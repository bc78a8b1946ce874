/*
 * Handles clicks on the member-withdrawal screen. Kinds 0 and 1 only forward the click to
 * binding.confirmView, so several views share one confirm path. Any other kind logs the button
 * click and sends a deleteJoin request for the fragment's member, and TypedHandler 14 receives the
 * result with the fragment.
 */
package app.listeners;

import android.view.View;

import app.zenderen.callbacks.TypedHandler;
import api.ApiService;
import repository.AccountRepository;
import config.AppConstants;
import app.viewmodel.AuthViewModel;
import io.zenderen.zenderen.fragment.MemberQuitFragment;

public final class MemberQuitClickListener implements View.OnClickListener {
    public final int kind;
    public final MemberQuitFragment fragment;

    public MemberQuitClickListener(MemberQuitFragment memberQuitFragment, int kind) {
        this.kind = kind;
        this.fragment = memberQuitFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // performClick fires whatever listener confirmView has, as if it had been tapped.
                this.fragment.binding.confirmView.performClick();
                return;
            case 1:
                this.fragment.binding.confirmView.performClick();
                return;
            default:
                MemberQuitFragment memberQuitFragment = this.fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(memberQuitFragment.activity, "회원탈퇴", "회원탈퇴");
                AuthViewModel authViewModel = memberQuitFragment.memberViewModel;
                String memberID = memberQuitFragment.member.memberId;
                // The request goes to the repository's api, cast to ApiService, rather than
                // through a view model method.
                AccountRepository repository = authViewModel.repository;
                String deviceModel = AppConstants.deviceModel;
                String osVersion = AppConstants.osVersion;
                String deviceId = AppConstants.deviceId;
                ((ApiService) repository.api).deleteJoin("FANDING", "a", "1.3.9", deviceModel, osVersion, deviceId, com.google.gson.internal.sql.AppHelper.networkType(), memberID).enqueue(new TypedHandler(14, memberQuitFragment));
                return;
        }
    }
}
