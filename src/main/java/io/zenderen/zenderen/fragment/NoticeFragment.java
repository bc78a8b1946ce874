/*
 * Shows notices in a WebView with its own back, forward and refresh buttons. It requests the
 * notice list from the server, and the response passes through a MutableLiveData to a
 * ResultObserver. While resumed, it is the main activity's back press listener, so the back button
 * walks web history first.
 */
package io.zenderen.zenderen.fragment;

import sync.ServerRepository;

import databinding.NoticeBinding;

import app.listeners.BaseFragment;

import app.zenderen.callbacks.FragmentNavigator;

import backpress.BackPressListener;

import repository.LiveDataCallback;

import bindingutil.BindingInflater;

import app.observers.ResultObserver;

import api.ZenderenApi;

import utils.AppUtils;

import viewmodel.SettingsViewModel;

import io.zenderen.zenderen.models.ToggleSetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.internal.sql.AppHelper;
import io.zenderen.zenderen.R;

public class NoticeFragment extends BaseFragment implements BackPressListener {

    public NoticeBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(activity, "공지사항", "Notice");

        binding = (NoticeBinding) BindingInflater.inflate(inflater, R.layout.fragment_notice, container, false);
        return binding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Cleared here rather than in onPause, so the fragment stays the back press listener until
        // its view is destroyed.
        mainActivity.backPressListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set on every resume, replacing whatever listener another screen left in place.
        mainActivity.backPressListener = this;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.setupWebView(activity, binding.webView, binding.loadingView, true, binding.backButton, binding.forwardButton, binding.refreshButton);
        ServerRepository syncViewModel = settingsViewModel.translationRepository;
        MutableLiveData noticeLiveData = new MutableLiveData();
        ((ZenderenApi) syncViewModel.api).getNoticeList().enqueue(new LiveDataCallback(noticeLiveData, 0));
        // LiveDataCallback writes the response into noticeLiveData. ResultObserver 21 is passed
        // along with the view lifecycle owner, scoping it to this view rather than to the
        // fragment.
        noticeLiveData.e(getViewLifecycleOwner(), new ResultObserver(21, this));
    }

    @Override
    public final void onBackPressed() {
        // When the page has no history, back falls through to posting ToggleSetting(true), but
        // only if the navigator session is active. Otherwise the press does nothing here.
        if(binding.webView.canGoBack()) {
            binding.webView.goBack();
        }else {
            if (FragmentNavigator.getInstance().getSession().isActive()) {
                SettingsViewModel.setModelLiveData(new ToggleSetting(true));
            }
        }
    }
}
