/*
 * Shows the FAQ in a web view with back, forward and home buttons, and requests the FAQ list from
 * the server without a token. While resumed, the fragment registers itself as the main activity's
 * back-press handler. The back key first walks the web history and then leaves the screen, and
 * destroyView removes the registration.
 */
package io.zenderen.zenderen.fragment;

import sync.ServerRepository;

import databinding.FaqBinding;

import app.listeners.BaseFragment;

import app.zenderen.callbacks.FragmentNavigator;

import app.observers.ResultObserver;

import callbacks.BackPressHandler;

import api.ZenderenApi;

import repository.FaqResultCallback;

import bindingutil.BindingInflater;

import utils.AppUtils;

import io.zenderen.zenderen.models.ToggleSetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.internal.sql.AppHelper;
import io.zenderen.zenderen.R;

public class FaqFragment extends BaseFragment implements BackPressHandler {
    public FaqBinding binding;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        AppHelper.logScreenView(activity, "자주묻는질문", "Faq");

        binding = (FaqBinding) BindingInflater.inflate(inflater, R.layout.fragment_faq, container, false);

        return binding.root;
    }

    @Override
    public final void destroyView() {
        called = true;

        binding = null;
        // Unregistering stops the activity from calling handleBackPressed on a fragment whose
        // binding is now null.
        mainActivity.backPressHandler = null;
    }

    @Override
    public final void resume() {
        called = true;
        // Registered again on every resume, so the handler returns after another screen has
        // replaced it.
        mainActivity.backPressHandler = this;
    }

    @Override
    public final void viewCreated(View view, Bundle savedInstanceState){
        AppUtils.setupWebView(activity, binding.webView, binding.progressView, true, binding.backButton, binding.forwardButton, binding.homeButton);

        ServerRepository repository = settingsViewModel.translationRepository;
        MutableLiveData liveData = new MutableLiveData();
        ((ZenderenApi) repository.api).getFaqList().enqueue(new FaqResultCallback(liveData, 0));
        liveData.e(getViewOwner(), new ResultObserver(12, this));
    }

    @Override
    public final void handleBackPressed() {
        // Web history comes first. ToggleSetting(true) is posted to the settings view model only
        // when the navigation back stack actually pops, so nothing is posted when there is no
        // earlier screen.
        if (binding.webView.canGoBack())
            binding.webView.goBack();
        else if (FragmentNavigator.getInstance().getController().popBackStack())
            this.settingsViewModel.setModelLiveData(new ToggleSetting(true));
    }
}
