/*
 * Edits the signed-in member's profile. O wires each input and button to a listener object keyed
 * by an index, then requests the member info for a ResultObserver. updateSaveButton enables saving
 * from the password pair and from nickname and birth compared with their originals.
 * checkAvailability and submitChanges send RxJava requests and keep their observer in observer,
 * and showSummary fills the verification area. The static resetAfterLogout clears the stored
 * login, stops the players, leaves the screen, refreshes the visible screen and resets the shared
 * playback state.
 */
package io.zenderen.zenderen.fragment;

import device.DeviceInfo;

import app.observers.FormTextWatcher;
import app.observers.ResultObserver;
import app.observers.ViewActionListener;

import config.AppConstants;
import config.AppPreferences;
import core.CacheHelper;

import bindings.MemberInfoBinding;

import screens.AvailabilityObserver;
import app.listeners.BaseFragment;
import app.listeners.MemberInfoClickListener;
import screens.MemberInfoFocusListener;
import screens.MemberInfoTextWatcher;
import screens.ProfileUpdateObserver;
import app.listeners.ToolbarFragment;

import api.ZenderenApi;

import app.viewmodel.TranslationViewModel;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.app.AppCompatActivity;

import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.PlayingEvent;
import io.zenderen.zenderen.models.PlayingItem;
import io.zenderen.zenderen.models.StateModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import androidx.fragment.app.Fragment;

import utils.AppUtils;
import io.zenderen.zenderen.R;

public class MemberInfoFragment extends BaseFragment {

    public MemberInfoBinding binding;

    /**
     * Must be set before updateSaveButton or submitChanges run, since both read its fields with no
     * null check.
     */
    public AlbumModel memberInfo;
    /**
     * Baselines for change detection; updateSaveButton compares only originalNickname and
     * originalBirth.
     */
    public String originalName;
    public String originalEmail;
    public String originalNickname;
    public String originalBirth;
    public String originalPhone;
    public String memberId;

    public boolean changed = false;
    public ArrayList pendingItems = new ArrayList();

    public final ArrayList errors = new ArrayList();
    public final CompositeDisposable disposables = new CompositeDisposable();

    // clears the session, stops playback and leaves the screen
    public static void resetAfterLogout(MemberInfoFragment fragment) {
        // memberType is zeroed and the login cleared before the screen is left, so the refresh
        // below runs with the session already gone.
        AppPreferences.getInstance().memberType = 0;
        AppPreferences.getInstance().clearLogin();
        // Each player is checked for null, so one that was never created is skipped.
        if (fragment.appController.audioPlayer != null) {
            fragment.appController.audioPlayer.t(false);
        }
        if (fragment.appController.videoPlayer != null) {
            fragment.appController.videoPlayer.t(false);
        }
        fragment.S().onBackPressed();
        // Reads the screen now shown in the nav host. It is refreshed only if it is a
        // ToolbarFragment.
        final Fragment current = fragment.mainActivity.navHostFragment.o().z;
        if (current instanceof ToolbarFragment) {
            ((ToolbarFragment) current).refresh();
        }
        // The player's state holds the playing item.
        final StateModel state = (StateModel) TranslationViewModel.getStateLiveData().d();
        final PlayingItem item = state == null ? null : (PlayingItem) state.item;
        // When an item is playing, a new PlayingEvent for that item replaces the state and the
        // method returns; with no state or no item, the state is set to null.
        if (item != null) {
            TranslationViewModel.setStateLiveData(new PlayingEvent(item, 0L, true, false, false));
            return;
        }
        TranslationViewModel.setStateLiveData(null);
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppHelper.logScreenView(this.activity, "개인정보수정", "MemberInfo");
        this.binding = (MemberInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_member_info, group, false);
        this.binding.C((LifecycleOwner)this.activity);
        return this.binding.y;
    }

    @Override
    public final void F() {
        // marks the lifecycle call as handled
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void K() {
        this.a0 = true;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {

        this.binding.backButton.setOnClickListener(new MemberInfoClickListener(this, 7));
        this.binding.emailVerifyButton.setOnClickListener(new MemberInfoClickListener(this, 1));
        this.binding.phoneVerifyButton.setOnClickListener(new MemberInfoClickListener(this, 2));
        this.binding.withdrawButton.setOnClickListener(new MemberInfoClickListener(this, 3));
        this.binding.nicknameInput.setOnFocusChangeListener(new MemberInfoFocusListener(this, 0));
        this.binding.passwordInput.setOnFocusChangeListener(new MemberInfoFocusListener(this, 1));
        this.binding.passwordConfirmInput.setOnFocusChangeListener(new MemberInfoFocusListener(this, 2));
        this.binding.currentPasswordInput.setOnFocusChangeListener(new MemberInfoFocusListener(this, 3));
        this.binding.nicknameCheckButton.setOnClickListener(new MemberInfoClickListener(this, 4));
        this.binding.nicknameInput.addTextChangedListener(new MemberInfoTextWatcher(this, 0));
        this.binding.nameClearButton.setOnClickListener(new MemberInfoClickListener(this, 5));
        this.binding.genderButton.setOnClickListener(new MemberInfoClickListener(this, 8));
        this.binding.nameInput.addTextChangedListener(new MemberInfoTextWatcher(this, 1));
        this.binding.countryButton.setOnClickListener(new ViewActionListener(1, this));
        this.binding.passwordInput.addTextChangedListener(new FormTextWatcher(this, this.binding.passwordInput, 5));
        this.binding.passwordConfirmInput.addTextChangedListener(new FormTextWatcher(this, this.binding.passwordConfirmInput, 5));
        this.binding.currentPasswordInput.addTextChangedListener(new FormTextWatcher(this, this.binding.currentPasswordInput, 5));
        this.binding.marketingButton.setOnClickListener(new MemberInfoClickListener(this, 9));
        this.binding.pushButton.setOnClickListener(new MemberInfoClickListener(this, 10));
        // A view holds only one focus listener, so these calls replace the indexes 1 and 2 set on
        // the same password inputs above; indexes 4 and 5 are the ones that stay.
        this.binding.passwordInput.setOnFocusChangeListener(new MemberInfoFocusListener(this, 4));
        this.binding.passwordConfirmInput.setOnFocusChangeListener(new MemberInfoFocusListener(this, 5));

        this.binding.termsLinkText.setText(CacheHelper.getInstance().fromHtml(s().getString(R.string.member_quit_link)));
        this.binding.verifyLinkText.setText(CacheHelper.getInstance().fromHtml(s().getString(R.string.verify_link)));

        this.binding.verifyLinkText.setOnClickListener(new MemberInfoClickListener(this, 11));
        this.binding.termsLinkText.setOnClickListener(new MemberInfoClickListener(this, 12));
        this.binding.saveButton.setOnClickListener(new MemberInfoClickListener(this, 0));

        // Both verify buttons are shown here whatever the member data says.
        this.binding.emailVerifyButton.setVisibility(View.VISIBLE);
        this.binding.phoneVerifyButton.setVisibility(View.VISIBLE);

        // The request uses the last member type and the current member id, with true passed
        // through to the repository; ResultObserver index 17 receives the result.
        this.memberViewModel.repository.getMemberInfo(this.activity, AppPreferences.getInstance().getLastMemberType(), DeviceInfo.getMemberId(), true)
                .e(this.t(), new ResultObserver(17, this));

        this.binding.logoutButton.setOnClickListener(new MemberInfoClickListener(this, 6));
    }

    public final void updateSaveButton() {

        // True when a non-empty password matches its confirmation, or when nickname or birth
        // differs from its original. Password "abc" with confirm "abc" enables saving with no
        // other edit. Password "abc" with confirm "abd", nickname and birth unchanged, leaves it
        // disabled. Name, email and phone play no part.
        final boolean changed = (!this.memberInfo.password.isEmpty() && this.memberInfo.password.equals(this.memberInfo.passwordConfirm))
                || (!this.memberInfo.nickname.equals(this.originalNickname) || !this.memberInfo.birth.equals(this.originalBirth));

        AppUtils.setButtonEnabled(this.activity, this.binding.saveButton, changed);
    }

    /** Shows the linked sign-in account, e.g. "SMTOWN ID : abc". */
    public final void addLinkedAccount(final String label, final String accountId) {
        ((android.widget.TextView) this.binding.linkedAccountLayout).setText(String.format(Locale.ROOT, "%s : %s", label, accountId));
    }

    public final void showSummary(final String userName, final String email) {

        // After verification the link shows verify_done_link, the title verify_done_title, and the
        // result line reads "userName : email".
        this.binding.verifyLinkText.setText(CacheHelper.getInstance().fromHtml(s().getString(R.string.verify_done_link)));
        this.binding.verifyResultText.setVisibility(View.VISIBLE);
        this.binding.verifyResultText.setText(String.format(Locale.ROOT, "%s : %s", userName, email));
        this.binding.verifyTitleText.setText(s().getString(R.string.verify_done_title));
    }

    /** The verified name and phone, shown as the verification summary. */
    public final void showCertification(final String name, final String phone, final boolean changed) {
        // The phone goes in showSummary's second slot, the one labelled email there.
        this.showSummary(name, phone);
    }

    /**
     * The duplicate check runs only when the value changed, and its observer replaces observer. An
     * unchanged value goes straight to the summary, using string R.string.verify_default_name as the name.
     */
    public final void checkAvailability(final String field, final String value, final boolean changed) {
        if (changed) {
            // field names what is checked, and value is sent with the request and also given to
            // the AvailabilityObserver.
            final Single emailAvailabilityData = this.memberViewModel.checkDuplicate(field, value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.a());
            final AvailabilityObserver availabilityObserver = new AvailabilityObserver(this, value, 0);
            emailAvailabilityData.subscribe(availabilityObserver);
            this.observer = availabilityObserver;
        }
        else {
            this.showSummary(s().getString(R.string.verify_default_name), value);
        }
    }

    /**
     * Sends what the save button weighs: the nickname, and the password when one was typed.
     * hasPasswordChanges reaches only the observer. memberId is this fragment's field.
     */
    public final void submitChanges(final boolean hasPasswordChanges) {

        // With an empty password, both password and confirmation go as null, so among the profile
        // fields only the nickname is sent; the last three arguments are always null. With "abc"
        // typed, password and passwordConfirm are sent as they stand.
        final Single setProfileData = ((ZenderenApi) this.memberViewModel.repository.api).modifyMemberAll("FANDING",
                "a",
                "1.3.9",
                AppConstants.DEVICEKEY,
                AppConstants.NATION,
                AppConstants.LANG,
                com.google.gson.internal.sql.AppHelper.networkType(),
                memberId,
                this.memberInfo.password.isEmpty() ? null : this.memberInfo.password,
                this.memberInfo.password.isEmpty() ? null : this.memberInfo.passwordConfirm,
                this.memberInfo.nickname, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.a());

        final ProfileUpdateObserver profileObserver = new ProfileUpdateObserver(this, hasPasswordChanges, 1);
        setProfileData.subscribe(profileObserver);
        // Kept so it can be disposed later; the previous observer is overwritten here without
        // being disposed.
        this.observer = profileObserver;
    }
}
