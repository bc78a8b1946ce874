/*
 * Logs the screen view and inflates the inquiry category layout. When the view is created, it
 * requests the inquiry categories with the session token through the member repository. The reply
 * is passed to a ResultObserver built with this fragment and paired with the view owner.
 */
package io.zenderen.zenderen.fragment;

import session.DeviceInfo;

import databinding.InquiryCategoryBinding;

import app.listeners.BaseFragment;

import network.ApiCallback;

import app.observers.ResultObserver;

import api.ZenderenApi;

import repository.AccountRepository;

import bindingutil.BindingInflater;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.internal.sql.AppHelper;
import io.zenderen.zenderen.R;

public class InquiryCategoryFragment extends BaseFragment {
    public InquiryCategoryBinding binding;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "1:1문의_문의유형", "InquiryCategory");

        binding = (InquiryCategoryBinding) BindingInflater.inflate(inflater, R.layout.fragment_inquiry_category, container, false);
        return binding.root;
    }

    @Override
    public final void destroyView() {
        called = true;

        // Released here; binding stays null until createView runs again.
        binding = null;
    }

    @Override
    public final void viewCreated(View view, Bundle savedInstanceState) {
        Activity activity = this.activity;
        // The session token is sent with the category request, and ApiCallback receives the
        // activity along with the live data observed below.
        String token = DeviceInfo.getToken();
        AccountRepository repository = memberViewModel.repository;
        // The variable is typed as LiveData but created as MutableLiveData. The same object is given to ApiCallback
        // and observed below.
        LiveData liveData = new MutableLiveData();
        ((ZenderenApi) repository.api).getInquiryCategories(token).enqueue(new ApiCallback(activity, liveData, 4, false));
        liveData.e(getViewOwner(), new ResultObserver(13, this));
    }
}
