/*
 * Handles taps on the member info screen, and action chooses the response. Several actions move
 * focus to, or toggle, one of the phone, address, email and name inputs. Others submit changes,
 * open a profile picker, an agreement dialog or the quit screen, start a logout request, or start
 * an email confirmation check for the login id. Network results go to observer classes that take
 * the fragment, so the work done after each request lives there rather than here.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import api.ApiService;
import app.actions.ConfirmAction;
import bindings.MemberInfoBinding;
import app.zenderen.callbacks.FragmentNavigator;
import app.cardentry.AgreementDialog;
import app.callbacks.LogoutObserver;
import app.observers.ActionClickListener;
import app.observers.DialogDismissListener;
import repository.AccountRepository;
import config.AppConstants;
import core.CacheHelper;
import app.util.ViewUtils;
import app.viewmodel.AuthViewModel;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.models.ProfileOption;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class MemberInfoClickListener implements View.OnClickListener {

    public final MemberInfoFragment fragment;

    /**
     * Codes 0 to 11 each have a branch; any other value, 12 for example, logs the tap and opens
     * the quit screen.
     */
    public final int action;

    public MemberInfoClickListener(MemberInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0:
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "개인정보수정", "수정하기");
                // Both saved originals are cleared before the check starts.
                fragment.originalPhone = null;
                fragment.originalName = null;
                AuthViewModel viewModel = fragment.memberViewModel;
                // The login id is trimmed so surrounding spaces aren't sent to the email check.
                String loginId = fragment.memberInfo.loginId.trim();
                // The request runs on Schedulers.io(), and MemberInfoMapper maps its result before
                // delivery on AndroidSchedulers.a().
                Single subscribeOn = ((ApiService) viewModel.repository.api).checkEmailConfirm(loginId).subscribeOn(Schedulers.io());
                MemberInfoMapper mapper = new MemberInfoMapper(fragment, 0);
                Single single = new SingleMap<>(subscribeOn, mapper).observeOn(AndroidSchedulers.a());
                MemberInfoObserver observer = new MemberInfoObserver(fragment, 2);
                single.subscribe(observer);
                // The observer is kept in fragment.disposables alongside the fragment's other
                // subscriptions.
                fragment.disposables.add(observer);
                return;
            case 1:
                MemberInfoBinding binding = fragment.binding;
                // Branches 1, 2, 3 and 7 differ only in the input and underline view passed to
                // focusInput.
                ViewUtils.focusInput(binding.phoneInput, binding.phoneLine);
                return;
            case 2:
                MemberInfoBinding binding2 = fragment.binding;
                ViewUtils.focusInput(binding2.addressInput, binding2.addressLine);
                return;
            case 3:
                MemberInfoBinding binding3 = fragment.binding;
                ViewUtils.focusInput(binding3.emailInput, binding3.emailLine);
                return;
            case 4:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(fragment.activity, R.style.BottomSheetDialog);
                dialog.setContentView(R.layout.bottom_sheet_list);
                dialog.show();
                // Views are looked up inside the sheet after setContentView has inflated
                // bottom_sheet_list.
                LinearLayoutCompat layout = (LinearLayoutCompat) dialog.findViewById(R.id.layout_list);
                TextView titleView = (TextView) dialog.findViewById(R.id.view_list_title);
                AppCompatImageButton closeButton = (AppCompatImageButton) dialog.findViewById(R.id.button_close);
                titleView.setText(fragment.s().getString(R.string.member_profile_title));
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Builds one row per pending ProfileOption; a row is shown selected when its code
                // equals memberInfo.profileCode, which therefore must be non-null.
                for (int index = 0; index < fragment.pendingItems.size(); index++) {
                    LinearLayoutCompat container = new LinearLayoutCompat(fragment.activity, null);
                    CacheHelper.getInstance().getClass();
                    CacheHelper.addListItem(fragment.activity, container,
                            fragment.memberInfo.profileCode.equals(((ProfileOption) fragment.pendingItems.get(index)).getCode()),
                            ((ProfileOption) fragment.pendingItems.get(index)).getLabel());
                    // Each row's listener receives that row's index and the sheet, with action 3.
                    container.setOnClickListener(new ActionClickListener(fragment, index, dialog, 3));
                    layout.addView(container);
                }
                closeButton.setOnClickListener(new DialogDismissListener(8, dialog));
                return;
            case 5:
                // Cases 5 and 8 share submitChanges and differ only in the flag: true here, false
                // for action 8.
                fragment.submitChanges(true);
                return;
            case 6:
                BaseFragment base = fragment;
                com.google.gson.internal.sql.AppHelper.logButtonClick(base.activity, "개인정보수정", "로그아웃");
                AuthViewModel memberViewModel = base.memberViewModel;
                String uuid = A0.MiscHelpers.accessToken();
                AccountRepository repository = memberViewModel.repository;
                repository.getClass();
                String appId = AppConstants.appId;
                String appKey = AppConstants.appKey;
                String str = AppConstants.appVersion;
                // The logout call carries the AppConstants credentials, the network type and the
                // access token. It is queued with enqueue rather than subscribed, and
                // LogoutObserver with code 12 receives its callback.
                String token = com.google.gson.internal.sql.AppHelper.networkType();
                ((ApiService) repository.api).logout("FANDING", "a", "1.3.9", appId, appKey, str, token, uuid).enqueue(new LogoutObserver(12, base));
                return;
            case 7:
                MemberInfoBinding binding4 = fragment.binding;
                ViewUtils.focusInput(binding4.nameInput, binding4.nameLine);
                return;
            case 8:
                fragment.submitChanges(false);
                return;
            case 9:
                MemberInfoBinding binding5 = fragment.binding;
                // Cases 9 and 10 toggle the phone and address inputs together with their edit
                // buttons.
                ViewUtils.toggleInput(binding5.phoneInput, binding5.phoneEditButton);
                return;
            case 10:
                MemberInfoBinding binding6 = fragment.binding;
                ViewUtils.toggleInput(binding6.addressInput, binding6.addressEditButton);
                return;
            case 11:
                BaseFragment fragment2 = fragment;
                AgreementDialog dialog2 = new AgreementDialog(fragment2.activity, "FANDING", false, new ConfirmAction(13, fragment2));
                // The agreement dialog is cancelable, and confirming it goes to ConfirmAction with
                // code 13.
                dialog2.setCancelable(true);
                dialog2.show();
                return;
            default:
                com.google.gson.internal.sql.AppHelper.logButtonClick(fragment.activity, "개인정보수정", "탈퇴하기");
                // Opens the quit screen with no arguments.
                FragmentNavigator.getInstance().navigate(R.id.nav_member_quit, null);
                return;
        }
    }
}
