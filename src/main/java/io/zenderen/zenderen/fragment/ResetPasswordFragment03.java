/*
 * Shows the third reset-password screen, where a new password and its confirmation are entered. D
 * logs the screen view and inflates fragment_reset_password03. O pulls email and authCode out of
 * the argument bundle A through ResetPasswordFragment03Args. It then wires the show, clear and
 * confirm buttons to ResetPasswordStep03ClickListener with indices 0 to 5, focus changes to
 * ResetPasswordFocusListener with 0 and 1, and text changes on both inputs to FormTextWatcher. All
 * of these listeners receive the fragment itself, so they share its fields and binding, and F
 * clears binding.
 */
package io.zenderen.zenderen.fragment;

import app.observers.FormTextWatcher;

import databinding.ResetPassword03Binding;

import ui.ResetPasswordStep03ClickListener;
import ui.ResetPasswordFocusListener;
import ui.ResetPasswordFragment03Args;
import app.listeners.BaseFragment;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.zenderen.zenderen.R;

public class ResetPasswordFragment03 extends BaseFragment {

    public ResetPassword03Binding binding;
    public String password;
    public String passwordConfirm;
    // Error texts for the password and confirmation fields; both null lets the reset go on.
    public String unusedEmail;
    public String unusedCode;
    /**
     * Created together with the fragment and declared final, so the same container stays in place
     * for the fragment's whole life.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * email and authCode are filled in O from the navigation arguments, so both stay null until O
     * has run.
     */
    public String email;
    public String authCode;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        AppHelper.logScreenView(activity, "비밀번호_재설정_03", "ResetPassword03");
        binding = (ResetPassword03Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password03, container, false);
        return binding.y;
    }

    @Override
    public final void F() {
        this.a0 = true;
        // binding is null from here on, so listeners that fire later must not use it.
        this.binding = null;
    }

    @Override
    public final void K() {
        this.a0 = true;
    }

    @Override
    public final void O(View view, Bundle bundle) {
        binding.header.backButton.setOnClickListener(new ResetPasswordStep03ClickListener(this, 0));

        // fromBundle is called once per value, so A is parsed twice, but both values come from the
        // same bundle.
        email = ResetPasswordFragment03Args.fromBundle(this.A).getEmail();
        authCode = ResetPasswordFragment03Args.fromBundle(this.A).getAuthCode();

        binding.showPasswordButton.setOnClickListener(new ResetPasswordStep03ClickListener(this, 1));
        binding.showPasswordConfirmButton.setOnClickListener(new ResetPasswordStep03ClickListener(this, 2));
        binding.passwordInput.setOnFocusChangeListener(new ResetPasswordFocusListener(this, 0));
        binding.passwordConfirmInput.setOnFocusChangeListener(new ResetPasswordFocusListener(this, 1));
        // Each input gets its own watcher that carries the field it watches, and both get the same
        // number, so the two fields are handled alike.
        binding.passwordInput.addTextChangedListener(new FormTextWatcher(this, binding.passwordInput, 8));
        binding.passwordConfirmInput.addTextChangedListener(new FormTextWatcher(this, binding.passwordConfirmInput, 8));
        binding.clearPasswordButton.setOnClickListener(new ResetPasswordStep03ClickListener(this, 3));
        binding.clearPasswordConfirmButton.setOnClickListener(new ResetPasswordStep03ClickListener(this, 4));
        binding.confirmButton.setOnClickListener(new ResetPasswordStep03ClickListener(this, 5));
    }

}
