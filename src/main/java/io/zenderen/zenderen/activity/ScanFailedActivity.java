/*
 * Shows a scan-failure screen and reports the failure to the server each time the screen is
 * created. onCreate obtains AuthViewModel under its default key and sends logScanFailed through
 * its repository's API with the app constants, network type, device UUID and device model. The
 * request runs on the io scheduler and SingleResultObserver receives its result. The two buttons
 * share ScanFailedClickListener, with 0 and 1 picking the action.
 */
package io.zenderen.zenderen.activity;

import app.observers.BaseActivity;
import app.observers.ScanFailedClickListener;
import app.observers.SingleResultObserver;

import config.AppConstants;

import databinding.ScanFailedBinding;

import api.ZenderenApi;

import repository.AccountRepository;

import app.viewmodel.AuthViewModel;

import bindingutil.BindingInflater;

import utils.AppUtils;

import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.internal.sql.AppHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import v6.p_2;
import io.zenderen.zenderen.R;

public class ScanFailedActivity extends BaseActivity {

    public ScanFailedBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.logScreenView(this, "스캔실패", "ScanFailed");
        binding = (ScanFailedBinding) BindingInflater.inflate(getLayoutInflater(), R.layout.activity_scan_failed, null, false);
        setContentView(binding.y);

        ViewModelStore store = g();
        ViewModelProvider.Factory factory = c();
        p_2 provider = AppUtils.newViewModelProvider(factory, "factory", store, factory, d());
        j8.d_2 modelClass = j8.q_2.a(AuthViewModel.class);
        String modelName = modelClass.b();
        if (modelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key prefix matches the androidx default key, so the same AuthViewModel instance as a
        // plain get(AuthViewModel.class) is returned.
        AuthViewModel authViewModel = (AuthViewModel) provider.g(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));

        String deviceUuid = AppUtils.getDeviceUuid();
        // Build.MODEL is the end-user name of the device model, sent alongside the UUID.
        String deviceName = Build.MODEL;
        // Nothing on this screen waits for the report, so the buttons below are wired while the
        // request is still in flight.
        AccountRepository repository = authViewModel.repository;
        ((ZenderenApi) repository.api).logScanFailed("FANDING", "a", "1.3.9", AppConstants.appId, AppConstants.appSecret, AppConstants.appType, AppHelper.networkType(), deviceUuid, deviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.a())
                .subscribe(new SingleResultObserver(0));

        binding.primaryButton.setOnClickListener(new ScanFailedClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new ScanFailedClickListener(this, 1));
    }
}
