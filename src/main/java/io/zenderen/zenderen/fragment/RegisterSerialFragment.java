/*
 * Takes a typed or passed-in serial number to register an album. The window pans instead of
 * resizing while this view exists, the keyboard is hidden on pause, and a serialnumber argument
 * prefills the input. Clicks go to RegisterSerialClickListener by index, and text changes go to a
 * FormTextWatcher.
 */
package io.zenderen.zenderen.fragment;

import app.observers.FormTextWatcher;

import databinding.RegisterSerialBinding;

import app.listeners.RegisterSerialClickListener;
import app.listeners.BaseFragment;

import bindingutil.BindingInflater;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.internal.sql.AppHelper;
import io.zenderen.zenderen.R;

public class RegisterSerialFragment extends BaseFragment {
    public RegisterSerialBinding binding;
    /**
     * Starts empty and is replaced by the serialnumber argument when A is present. It becomes null
     * if that key is absent, and setText(null) then shows an empty field.
     */
    public String serialNumber = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "시리얼번호로_앨범등록", "RegisterSerial");

        // 키보드 표시 시 윈도우 팬
        activity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        binding = (RegisterSerialBinding) BindingInflater.inflate(inflater, R.layout.fragment_register_serial, container, false);
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Always sets ADJUST_RESIZE rather than restoring whatever mode was in effect before
        // onCreateView.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // onPause comes before onDestroyView, so binding and serialInput's window token are still
        // available here.
        imm.hideSoftInputFromWindow(binding.serialInput.getWindowToken(), 0);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        //타이틀 세팅
        binding.titleBar.setOnClickListener(new RegisterSerialClickListener(this, 0));

        // 시리얼 번호 입력
        binding.serialInput.addTextChangedListener(
                new FormTextWatcher(this, binding.serialInput, 6)
        );

        Bundle bundle = A;
        if (bundle != null)
            serialNumber = bundle.getString("serialnumber");

        // Runs after the watcher is added, so the prefilled value passes through FormTextWatcher
        // like typed input.
        binding.serialInput.setText(serialNumber);

        //등록 버튼 클릭
        binding.registerButton.setOnClickListener(new RegisterSerialClickListener(this, 1));
    }
}
