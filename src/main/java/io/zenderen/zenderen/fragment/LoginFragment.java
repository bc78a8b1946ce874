/*
 * Runs the email login screen. O binds loginRequest to the layout, fills its email from the
 * arguments or the last saved login, and wires the buttons and text watchers. The static login
 * method switches on the loading state and sends loginRequest through memberViewModel on RxJava
 * schedulers, keeping its LoginObserver in observer. setLoading toggles the login button and
 * progress view. K hides IntroActivity's header, so this screen must be hosted by IntroActivity.
 */
package io.zenderen.zenderen.fragment;

import device.DeviceInfo;

import actions.DialogDismissAction;

import app.observers.FormTextWatcher;

import app.preferences.PreferenceStore;

import bindings.FragmentLoginBinding;
import bindings.FragmentLoginBindingImpl;

import app.listeners.BaseFragment;
import screens.LoginClickListener;
import screens.LoginObserver;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.messaging.FirebaseMessaging;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.models.AlbumModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;

public class LoginFragment extends BaseFragment {

    public String pendingEmail;

    public FragmentLoginBinding binding;

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The same object is handed to the binding in O and sent by login, so login sends whatever it
     * holds at the moment of the call.
     */
    public final AlbumModel loginRequest = new AlbumModel();

    public LoginFragment() {
        FirebaseMessaging.c().e().d(new DialogDismissAction(27, this));
    }

    /**
     * Loading is shown before subscribing. The request runs on Schedulers.io(), results arrive on
     * AndroidSchedulers.a(), and the observer replaces any earlier one held in observer.
     */
    public static void login(LoginFragment fragment) {
        // The loading state disables the login button while the request is in flight.
        fragment.setLoading(true);
        Single loginData = fragment.memberViewModel.login(fragment.loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.a());
        LoginObserver loginObserver = new LoginObserver(fragment, 1);
        loginData.subscribe(loginObserver);
        // Storing the observer lets it be disposed later; the previous value is overwritten here
        // without being disposed.
        fragment.observer = loginObserver;
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

        com.google.gson.internal.sql.AppHelper.logScreenView(this.activity, "로그인", "Login");

        // binding stays non-null from here until F, and O and setLoading both rely on that.
        this.binding = (FragmentLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login, group, false);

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
        // The cast requires the host activity to be an IntroActivity; any other host throws
        // ClassCastException here.
        this.a0 = true;
        ((IntroActivity)this.activity).binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {

        // binds the login request to the layout and schedules a rebind
        final FragmentLoginBindingImpl bindingImpl = (FragmentLoginBindingImpl) this.binding;
        bindingImpl.registerModel(this.loginRequest);
        bindingImpl.model = this.loginRequest;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.a();
        bindingImpl.B();

        final Bundle extras = this.A;

        com.google.gson.internal.sql.AppHelper.show(this.binding.emailErrorText);
        com.google.gson.internal.sql.AppHelper.show(this.binding.passwordErrorText);

        String lastLoginEmail = "";
        // An email passed in the arguments wins. Otherwise (also without arguments) the last saved
        // "lastlogin_email" is used, defaulting to "". ensurePreferences runs first so that
        // PreferenceStore.preferences is ready to read.
        if (extras != null && extras.getString("email") != null) {
            lastLoginEmail = extras.getString("email");
        }
        else {
            DeviceInfo.ensurePreferences();
            lastLoginEmail = PreferenceStore.preferences.getString("lastlogin_email", "");
        }
        // The chosen email is written into loginRequest, the model the binding was given above.
        this.loginRequest.email = lastLoginEmail;

        this.binding.backButton.setOnClickListener(new LoginClickListener(this, 0));
        this.binding.clearEmailButton.setOnClickListener(new LoginClickListener(this, 1));
        this.binding.showPasswordButton.setOnClickListener(new LoginClickListener(this, 2));

        // Both inputs get a FormTextWatcher with index 4, each tied to its own input view.
        this.binding.emailInput.addTextChangedListener(new FormTextWatcher(this, this.binding.emailInput, 4));
        this.binding.passwordInput.addTextChangedListener(new FormTextWatcher(this, this.binding.passwordInput, 4));

        this.binding.findPasswordButton.setOnClickListener(new LoginClickListener(this, 3));
        this.binding.joinButton.setOnClickListener(new LoginClickListener(this, 4));
        this.binding.snsLoginButton.setOnClickListener(new LoginClickListener(this, 5));
        this.binding.loginButton.setOnClickListener(new LoginClickListener(this, 6));
    }

    /**
     * true disables the button, blanks its text and shows loadingView; false re-enables it and
     * restores the R.string.login label. Only the false call brings the label back, so each true
     * must later be followed by false.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            this.binding.loginButton.setEnabled(false);
            this.binding.loginButton.setText("");
            this.binding.loadingView.setVisibility(View.VISIBLE);
        }
        else {
            this.binding.loginButton.setEnabled(true);
            this.binding.loginButton.setText(s().getString(R.string.login));
            this.binding.loadingView.setVisibility(View.GONE);
        }
    }
}
