/*
 * Shows the member's push-notification screen. The layout is inflated and a screen view is
 * recorded. View setup first reads this member's stored rows from the local database into pushes.
 * It then requests push settings from the server, using the stored auth token. That request runs
 * asynchronously: ApiCallback gets the activity and a fresh MutableLiveData, and that LiveData is
 * observed with ResultObserver under t(). F sets a0 and drops the binding.
 */
package io.zenderen.zenderen.fragment;

import repository.AccountRepository;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ZenderenApi;

import bindingutil.BindingInflater;

import app.observers.ResultObserver;

import com.google.gson.internal.sql.AppHelper;

import config.AppPreferences;

import dao.LocalRepository;
import dao.TrackQuery;

import databinding.MemberPushBinding;


import java.util.List;

import network.ApiCallback;

import storage.DatabaseRunner;

import app.listeners.BaseFragment;

import app.viewmodel.AuthViewModel;
import io.zenderen.zenderen.R;

public class MemberPushFragment extends BaseFragment {
    public MemberPushBinding binding;
    /**
     * Raw list replaced on every O call with whatever DatabaseRunner returns for the member's
     * TrackQuery.
     */
    public List pushes;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "알림", "MemberPush");
        binding = (MemberPushBinding) BindingInflater.inflate(inflater, R.layout.fragment_member_push, container, false);
        return binding.y;
    }

    @Override
    public final void F() {
        a0 = true;
        binding = null;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        LocalRepository localRepo = appController.database.localRepository();
        AppPreferences.getInstance();
        int memberNo = AppPreferences.getMemberNo();
        TrackQuery query = new TrackQuery(memberNo, 17);
        // The query returns its result directly, so pushes is already set before the push-settings
        // request below is even sent.
        pushes = (List) DatabaseRunner.runQuery(localRepo.database, true, false, query);
        AuthViewModel viewModel = memberViewModel;
        Activity activity = this.activity;

        AppPreferences.getInstance();
        AppPreferences.getUserKey();

        AppPreferences.getInstance();
        String token = AppPreferences.getAuthToken();

        AccountRepository repository = viewModel.repository;
        // A new holder per call: ApiCallback receives it, and the observer below is attached to
        // this same instance, so each request has its own result holder.
        LiveData liveData = new MutableLiveData();
        ((ZenderenApi) repository.api).getPushSettings(token).enqueue(new ApiCallback(activity, liveData));
        liveData.e(t(), new ResultObserver(18, this));
    }
}
