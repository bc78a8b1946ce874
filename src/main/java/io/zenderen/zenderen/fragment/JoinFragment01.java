/*
 * First sign-up step. It collects name, password, confirmation, nickname and four consent boxes
 * into a JoinForm bound to the layout. The email comes from required navigation arguments, and
 * ldh_user_no must be present as a key. Every click, check, focus and text listener routes back to
 * this fragment by a mode number. The Next button is gated by updateSubmitButton, and the nickname
 * duplicate check runs as an RxJava Single whose subscription lives in disposables until F clears
 * it. The join outcome arrives from memberViewModel through ResultObserver mode 14.
 */
package io.zenderen.zenderen.fragment;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import api.ZenderenApi;

import com.google.gson.internal.sql.AppHelper;

import databinding.Join01Binding;
import databinding.Join01BindingImpl;

import io.zenderen.zenderen.models.JoinForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.observers.FormTextWatcher;
import app.observers.ResultObserver;

import repository.AccountRepository;

import app.listeners.BaseFragment;
import ui.JoinArgs;
import ui.JoinCheckListener;
import app.listeners.JoinClickListener;
import ui.JoinEmailMapper;
import ui.JoinEmailObserver;
import ui.JoinFocusListener;

import utils.AppUtils;
import io.zenderen.zenderen.R;

public class JoinFragment01 extends BaseFragment {
    //region ======================================================================= Variables
    public Join01Binding binding;
    /**
     * Per-field error messages. nicknameError is reset each time a nickname check starts.
     */
    public String nameError;
    public String passwordError;
    public String passwordConfirmError;
    public String nicknameError;

    /**
     * Created in the constructor, so field values live as long as the fragment instance and are
     * re-bound whenever a view is created.
     */
    public final JoinForm joinForm;
    /**
     * While true, checkNicknameDuplicate starts no new request.
     */
    public boolean isCheckingNickname = false;
    public ArrayList termsList = new ArrayList<>();
    public final ArrayList checkedTerms = new ArrayList<>();
    public ArrayList selectedItems = new ArrayList<>();
    public final ArrayList focusValidators = new ArrayList<>();
    public boolean joined;
    public final CompositeDisposable disposables = new CompositeDisposable();
    //endregion

    //region ===================================================================== Fragment LifeCycle
    public JoinFragment01() {
        super();
        this.joinForm = new JoinForm();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(this.activity, "회원가입_01", "Join01");
        this.binding = (Join01Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_join01, container, false);
        return this.binding.y;
    }


    @Override
    public final void F() {
        this.a0 = true;
        // A nickname check still pending is dropped with the view.
        this.disposables.clear();
        this.binding = null;
    }

    @Override
    public final void K() {
        a0 = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // This code requires the arguments to be present. setClassLoader on a null bundle would
        // throw before any check below runs.
        Bundle bundle = this.A;
        JoinArgs joinArgs = new JoinArgs();
        bundle.setClassLoader(JoinArgs.class.getClassLoader());
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        HashMap arguments = joinArgs.arguments;
        arguments.put("email", email);
        // The ldh_user_no key must exist, but its value is stored even when it is null.
        if (!bundle.containsKey("ldh_user_no")) {
            throw new IllegalArgumentException("Required argument \"ldh_user_no\" is missing and does not have an android:defaultValue");
        }
        arguments.put("ldh_user_no", bundle.getString("ldh_user_no"));

        JoinForm form = this.joinForm;
        form.email = joinArgs.getEmail();
        Join01BindingImpl bindingImpl = (Join01BindingImpl) this.binding;
        bindingImpl.E(form);
        bindingImpl.form = form;
        // dirtyFlags is changed while holding the binding's own monitor, so the update cannot
        // interleave with other writers that lock it.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.a();
        bindingImpl.B();
        // Set after binding, so the form starts with marketing consent as "N" whatever the layout
        // shows.
        this.joinForm.marketingAgreement = "N";

        // JoinClickListener modes 0 to 25 each appear exactly once below. JoinCheckListener uses
        // modes 0 to 4.
        this.binding.layoutToolbar.buttonBack.setOnClickListener(new JoinClickListener(this, 0));

        this.binding.textTerms.setOnClickListener(new JoinClickListener(this, 7));

        this.binding.buttonTermsDetail.setOnClickListener(new JoinClickListener(this, 16));

        this.binding.textPrivacy.setOnClickListener(new JoinClickListener(this, 17));

        this.binding.buttonPrivacyDetail.setOnClickListener(new JoinClickListener(this, 18));

        this.binding.textAge.setOnClickListener(new JoinClickListener(this, 19));

        this.binding.buttonAgeDetail.setOnClickListener(new JoinClickListener(this, 20));

        this.binding.textMarketing.setOnClickListener(new JoinClickListener(this, 21));

        this.binding.buttonMarketingDetail.setOnClickListener(new JoinClickListener(this, 22));

        this.binding.checkTerms.setOnCheckedChangeListener(new JoinCheckListener(this, 3));
        this.binding.checkPrivacy.setOnCheckedChangeListener(new JoinCheckListener(this, 4));
        this.binding.checkAge.setOnCheckedChangeListener(new JoinCheckListener(this, 0));
        this.binding.checkMarketing.setOnCheckedChangeListener(new JoinCheckListener(this, 1));
        this.binding.checkTerms.setOnClickListener(new JoinClickListener(this, 8));
        this.binding.checkPrivacy.setOnClickListener(new JoinClickListener(this, 9));
        this.binding.checkAge.setOnClickListener(new JoinClickListener(this, 10));
        this.binding.checkMarketing.setOnClickListener(new JoinClickListener(this, 11));
        this.binding.textAgreeAll.setOnClickListener(new JoinClickListener(this, 12));
        this.binding.layoutAgreeAll.setOnClickListener(new JoinClickListener(this, 13));
        this.binding.checkAgreeAll.setOnClickListener(new JoinClickListener(this, 14));
        this.binding.checkAgreeAll.setOnCheckedChangeListener(new JoinCheckListener(this, 2));
        // Disabled first, then recomputed by updateSubmitButton once all listeners are attached.
        this.binding.buttonNext.setEnabled(false);
        this.binding.buttonClearName.setOnClickListener(new JoinClickListener(this, 15));
        this.binding.buttonClearPassword.setOnClickListener(new JoinClickListener(this, 1));
        this.binding.buttonClearPasswordConfirm.setOnClickListener(new JoinClickListener(this, 2));
        this.binding.buttonClearNickname.setOnClickListener(new JoinClickListener(this, 3));
        // A View keeps only one focus listener, so modes 0, 1 and 2 here are replaced by modes 4,
        // 5 and 6 set on the same fields further down.
        this.binding.editPassword.setOnFocusChangeListener(new JoinFocusListener(this, 0));
        this.binding.editPasswordConfirm.setOnFocusChangeListener(new JoinFocusListener(this, 1));
        this.binding.editNickname.setOnFocusChangeListener(new JoinFocusListener(this, 2));
        this.binding.buttonCheckNickname.setOnClickListener(new JoinClickListener(this, 4));
        // All four text fields share watcher mode 3.
        this.binding.editName.addTextChangedListener(new FormTextWatcher(this, this.binding.editName, 3));
        this.binding.editPassword.addTextChangedListener(new FormTextWatcher(this, this.binding.editPassword, 3));
        this.binding.editPasswordConfirm.addTextChangedListener(new FormTextWatcher(this, this.binding.editPasswordConfirm, 3));
        this.binding.editNickname.addTextChangedListener(new FormTextWatcher(this, this.binding.editNickname, 3));
        this.binding.buttonShowPassword.setOnClickListener(new JoinClickListener(this, 5));
        this.binding.buttonShowPasswordConfirm.setOnClickListener(new JoinClickListener(this, 6));
        this.binding.buttonTermsLink.setOnClickListener(new JoinClickListener(this, 23));
        this.binding.buttonPrivacyLink.setOnClickListener(new JoinClickListener(this, 24));
        this.binding.editName.setOnFocusChangeListener(new JoinFocusListener(this, 3));
        this.binding.editPassword.setOnFocusChangeListener(new JoinFocusListener(this, 4));
        this.binding.editPasswordConfirm.setOnFocusChangeListener(new JoinFocusListener(this, 5));
        this.binding.editNickname.setOnFocusChangeListener(new JoinFocusListener(this, 6));
        this.binding.buttonNext.setOnClickListener(new JoinClickListener(this, 25));
        this.updateSubmitButton();

        // ResultObserver mode 14 receives the join result.
        this.memberViewModel.getJoinResult().e(t(),
                new ResultObserver(14, this));
    }
    //endregion


    //region ============================================================================== Methods
    public final void updateSubmitButton() {
        JoinForm form = this.joinForm;
        // Every text field must pass AppHelper.hasText and the terms, privacy and age boxes must be checked.
        // Marketing consent is optional.
        boolean isValid = AppHelper.hasText(form.email) &&
                AppHelper.hasText(form.name) &&
                AppHelper.hasText(form.password) &&
                AppHelper.hasText(form.nickname) &&
                AppHelper.hasText(form.passwordConfirm) &&
                binding.checkTerms.isChecked() &&
                binding.checkPrivacy.isChecked() &&
                binding.checkAge.isChecked();
        // Example: all five texts filled and terms and privacy checked but age unchecked leaves
        // Next disabled. Checking age enables it whether or not marketing is checked.
        AppUtils.setButtonEnabled(this.activity, this.binding.buttonNext, isValid);
    }

    // Checks the entered nickname on the server once its field loses focus
    public final void checkNicknameDuplicate(View view) {
        // Runs only once focus has left and the trimmed field text is non-empty. A check already
        // in progress blocks a new one.
        if (!view.hasFocus() && !Objects.requireNonNull(this.binding.editNickname.getText()).toString().trim().isEmpty()) {
            if (!this.isCheckingNickname) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(binding.editNickname.getWindowToken(), 0);
                this.nicknameError = null;

                AccountRepository repository = this.memberViewModel.repository;
                // The request uses the bound form value, trimmed, not the edit field's text.
                String nickname = this.joinForm.nickname.trim();
                Single single = ((ZenderenApi) repository.api).checkNickname(nickname);
                JoinEmailMapper mapper = new JoinEmailMapper(this, 1);
                // The API call and JoinEmailMapper mode 1 run on the IO thread, because observeOn
                // comes after the map. Only JoinEmailObserver mode 4 runs on the main thread.
                Single mapped = new SingleMap<>(single, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.a());
                JoinEmailObserver observer = new JoinEmailObserver(this, 4);
                mapped.subscribe(observer);
                // The observer is tracked in disposables, which are disposed when the view goes (F).
                this.disposables.add(observer);
            }
        }
    }
    //endregion
}
