/*
 * First step of the password reset. It logs the screen, inflates the form, and wires the back,
 * next and sign-up clicks to ResetPasswordClickListener with indices 0, 1 and 2. A FormTextWatcher
 * with index 7 is attached to the id input.
 */
package io.zenderen.zenderen.fragment;

import app.observers.FormTextWatcher;

import databinding.ResetPasswordBinding;

import app.listeners.ResetPasswordClickListener;
import app.listeners.BaseFragment;

import bindingutil.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppHelper;
import io.zenderen.zenderen.R;

public class ResetPasswordFragment01 extends BaseFragment {

    public ResetPasswordBinding binding;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "비밀번호_재설정_01", "ResetPassword01");

        binding = (ResetPasswordBinding) BindingInflater.inflate(inflater, R.layout.fragment_reset_password01, container, false);

        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is valid only between onCreateView and onDestroyView. Listeners created in
        // onViewCreated go with the old view.
        binding = null;
    }

    @Override
    public final void onResume() {
        // The fragment framework checks that super was called. No other work is done on resume.
        super.onResume();
    }

    /**
     * Listeners are created for each new view, so a recreated view gets fresh ones tied to this
     * same fragment, and each index selects one action in the shared listener class.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        //페이지 메뉴 설정
        binding.titleBar.backButton.setOnClickListener(new ResetPasswordClickListener(this, 0));

        // 다음 단계 버튼 클릭
        binding.nextButton.setOnClickListener(new ResetPasswordClickListener(this, 1));

        // 아이디 입력
        binding.idInput.addTextChangedListener(
                new FormTextWatcher(this, binding.idInput, 7)
        );

        //회원 가입 버튼 클릭
        binding.signUpButton.setOnClickListener(new ResetPasswordClickListener(this, 2));
    }
}
