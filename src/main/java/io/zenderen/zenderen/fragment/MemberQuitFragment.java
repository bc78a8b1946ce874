/*
 * Shows the account-withdrawal screen for the member kept in AppPreferences. Inflation binds the
 * layout with the activity as its lifecycle owner. View setup copies the stored member into the
 * binding and forces a rebind. It then fills the styled description and wires the close, cancel,
 * agreement-checkbox and quit handlers, each built with this fragment. F and K both set a0, and F
 * also drops the binding.
 */
package io.zenderen.zenderen.fragment;

import app.adapter.CheckListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import bindingutil.BindingInflater;

import com.google.gson.internal.sql.AppHelper;

import config.AppPreferences;

import databinding.MemberQuitBinding;
import databinding.MemberQuitBindingImpl;

import io.zenderen.zenderen.models.AlbumModel;

import utils.AppUtils;

import app.listeners.BaseFragment;
import app.listeners.MemberQuitClickListener;
import io.zenderen.zenderen.R;

public class MemberQuitFragment extends BaseFragment {
    public MemberQuitBinding binding;
    public AlbumModel member;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "회원탈퇴", "MemberQuit");
        binding = (MemberQuitBinding) BindingInflater.inflate(inflater, R.layout.fragment_member_quit, container, false);
        // The cast requires the hosting activity to implement LifecycleOwner; otherwise inflation
        // throws ClassCastException.
        binding.C((LifecycleOwner) activity);
        return binding.y;
    }

    @Override
    public final void F() {
        a0 = true;
        binding = null;
    }

    @Override
    public final void K() {
        a0 = true;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        AppPreferences.getInstance();
        // Read once per O call, so a later change to AppPreferences.member is not seen here until
        // the view is set up again.
        AlbumModel current = AppPreferences.member;
        this.member = current;
        MemberQuitBindingImpl bindingImpl = (MemberQuitBindingImpl) binding;
        // The member goes both through updateMemberRegistration and into the member field; the
        // dirty flag below then makes the rebind pick it up.
        bindingImpl.updateMemberRegistration(current);
        bindingImpl.member = current;
        // Mark the member binding as changed before requesting a rebind.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.a();
        bindingImpl.B();

        binding.descriptionText.setText(AppUtils.toStyledText(activity, s().getString(R.string.member_quit_description)));

        // One listener class serves all three buttons, told apart by the int passed with this: 0
        // close, 1 cancel, 2 quit.
        binding.closeButton.setOnClickListener(new MemberQuitClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new MemberQuitClickListener(this, 1));
        binding.agreeCheckBox.setOnCheckedChangeListener(new CheckListener(5, this));
        binding.quitButton.setOnClickListener(new MemberQuitClickListener(this, 2));
    }
}
