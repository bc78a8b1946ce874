/*
 * Shows the second reset-password screen. D logs a screen view, inflates fragment_reset_password02
 * and returns binding.y. O reads the required "email" argument from the bundle A, puts it into the
 * description text and attaches the click and text listeners. Every
 * ResetPasswordStepTwoClickListener receives this fragment plus an index from 0 to 3, so one
 * listener class serves the back, resend, confirm and next buttons. F sets binding to null, so
 * binding is usable only between D and F.
 */
package io.zenderen.zenderen.fragment;

import app.cardentry.TextChangeWatcher;

import databinding.ResetPassword02Binding;

import app.listeners.ResetPasswordStepTwoClickListener;
import ui.ResetPasswordFragment02Args;
import app.listeners.BaseFragment;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppHelper;

import io.zenderen.zenderen.R;

public class ResetPasswordFragment02 extends BaseFragment {

    public ResetPassword02Binding binding;
    public String email;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        AppHelper.logScreenView(activity, "비밀번호_재설정_02", "ResetPassword02");
        binding = (ResetPassword02Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password02, container, false);
        return binding.y;
    }

    @Override
    public final void F() {
        this.a0 = true;
        // After this line binding is null, so any listener that fires later cannot rely on it.
        this.binding = null;
    }

    @Override
    public final void K() {
        this.a0 = true;
    }

    @Override
    public final void O(View view, Bundle bundle) {
        binding.header.backButton.setOnClickListener(new ResetPasswordStepTwoClickListener(this, 0));

        // The "email" argument is required and must not be null
        Bundle arguments = this.A;
        ResetPasswordFragment02Args args = new ResetPasswordFragment02Args();
        arguments.setClassLoader(ResetPasswordFragment02Args.class.getClassLoader());
        // A missing key and a key holding null are rejected separately, and both throw
        // IllegalArgumentException, so a null email never reaches the text replacement below.
        if (!arguments.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String emailArgument = arguments.getString("email");
        if (emailArgument == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        // The checked value goes into args and is read back through getEmail, so email holds
        // exactly the string that passed both checks.
        args.arguments.put("email", emailArgument);
        email = args.getEmail();

        AppHelper.show(binding.bodyLayout);

        // String.replace swaps every "{email}" in the reset_password_desc text for the received
        // email; text without the placeholder is shown unchanged.
        binding.messageText.setText(s().getString(R.string.reset_password_desc).replace("{email}", email));
        // Indices 1, 2 and 3 on the same listener class are the only thing that separates the
        // resend, confirm and next handlers here.
        binding.resendButton.setOnClickListener(new ResetPasswordStepTwoClickListener(this, 1));
        binding.codeInput.addTextChangedListener(new TextChangeWatcher(1, this));
        binding.confirmButton.setOnClickListener(new ResetPasswordStepTwoClickListener(this, 2));
        binding.nextButton.setOnClickListener(new ResetPasswordStepTwoClickListener(this, 3));
    }

}
