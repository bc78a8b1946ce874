/*
 * Shows one inquiry thread and sends new messages or attachments for it. A positive master number
 * in the arguments loads that thread's messages, and otherwise the message list for a new inquiry
 * is loaded and the info header is swapped. Server results reach InquiryDetailObserver through
 * LiveData. Sending builds a multipart form, posts it through the repository's API on an IO thread
 * and hands the reply to InquirySendObserver on the main thread. Back presses reach this fragment
 * only between K, which sets mainActivity.backPressHandler, and F, which clears it.
 */
package io.zenderen.zenderen.fragment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


import androidx.core.view.ViewCompat;

import androidx.databinding.DataBindingUtil;

import adapter.InquiryDetailAdapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ZenderenApi;

import config.AppConstants;
import config.AppPreferences;

import network.ApiCallback;
import app.zenderen.callbacks.FragmentNavigator;

import databinding.InquiryDetailBinding;

import device.DeviceInfo;

import androidx.activity.result.contract.ActivityResultContract;

import handler.OnBackPressedHandler;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.models.LoadingItem;
import io.zenderen.zenderen.models.ToggleSetting;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.observers.DialogActionListener;
import listener.DialogNoopAction;
import app.observers.FormTextWatcher;

import logging.AppLogger;

import androidx.activity.result.ActivityResultLauncher;

import repository.AccountRepository;

import app.listeners.BaseFragment;
import ui.InquiryClickListener;
import ui.InquiryDetailAction;
import app.listeners.InquiryDetailCallback;
import ui.InquiryDetailObserver;
import ui.InquirySendObserver;

import app.viewmodel.TranslationViewModel;
import io.zenderen.zenderen.R;

public class InquiryDetailFragment extends BaseFragment implements OnBackPressedHandler {
    //region ======================================================================= Variables
    public InquiryDetailBinding binding;

    /**
     * Thread number from the arguments. Bundle.getInt gives 0 for a missing key, and 0 marks a new
     * inquiry.
     */
    public int masterNo;
    /**
     * Sent as category_no only when masterNo is not positive, because a form carries either
     * master_no or category_no, never both.
     */
    public int categoryNo;
    /**
     * When non-empty, onBackPressed posts ToggleSetting(true) to TranslationViewModel before
     * leaving.
     */
    public String initInquiry;
    /**
     * Captured once in onCreateView. onBackPressed pops a second destination only when this is
     * true and masterNo is positive at that moment.
     */
    public boolean isNewInquiry;
    /**
     * Set to true as soon as sendInquiry starts, before the form is built.
     */
    public boolean isSending = false;
    public InquiryDetailAdapter adapter;
    /**
     * Rows shown by adapter. sendInquiry appends a LOADING row to it when attachments are sent.
     */
    public ArrayList inquiryItems = new ArrayList<>();

    /**
     * Holds a video picked together with at least one other file, which is kept back instead of
     * uploaded. It is cleared before each add, so it holds at most one URI.
     */
    public final ArrayList pendingUris = new ArrayList<>();

    public AppController appController;

    /**
     * Registered in a field initializer, so registration happens when the fragment is constructed,
     * before it is created, as registerForActivityResult requires. Results go to
     * InquiryDetailCallback in mode 0.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new InquiryDetailCallback(this, 0), new ActivityResultContract(0));

    /**
     * Same registration timing as resultLauncher, with results routed to InquiryDetailCallback in
     * mode 1.
     */
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(
            new InquiryDetailCallback(this, 1), new ActivityResultContract(4));
    //endregion

    //region ===================================================================== Fragment LifeCycle
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppHelper.logScreenView(this.activity, "1:1문의_문의상세", "InquiryDetail");

        Bundle bundle = this.A;
        // With no arguments no view is returned, so the framework skips onViewCreated and none of
        // the loading or listener setup runs.
        if(bundle == null) return null;
        this.masterNo = bundle.getInt("master_no");
        this.categoryNo = bundle.getInt("category_no");
        this.initInquiry = bundle.getString("init_inquiry");
        // Decided here, before any request, from the raw argument value.
        this.isNewInquiry = this.masterNo == 0;

        this.appController = (AppController) this.activity.getApplication();
        this.binding = (InquiryDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_inquiry_detail, container, false);
        return this.binding.y;
    }

    @Override
    public final void F() {
        // Drops the binding and stops mainActivity from routing back presses here once the view is
        // gone.
        this.a0 = true;
        this.binding = null;
        this.mainActivity.backPressHandler = null;
    }

    @Override
    public final void G() {
        this.a0 = true;
        // Removes the insets listener that onViewCreated put on the same decor view.
        View decorView = S().getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, null);
    }

    @Override
    public final void K() {
        this.a0 = true;
        // Makes this fragment mainActivity's back-press handler. F undoes this.
        this.mainActivity.backPressHandler = this;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.binding.recyclerInquiry.setLayoutManager(new LinearLayoutManager(this.binding.recyclerInquiry.getContext()));

        // Mode 1 of the shared watcher is the one used for this message field.
        this.binding.editMessage.addTextChangedListener(
                new FormTextWatcher(this, this.binding.editMessage, 1));

        // Maximum width of a message bubble: screen width minus the paddings and margins around it
        int screenWidth = com.google.gson.internal.sql.AppHelper.screenWidth(this.activity);
        float rootPadding = s().getDimension(R.dimen.inquiry_root_padding) * 2.0F;
        float cardMargin = s().getDimension(R.dimen.inquiry_card_margin) * 2.0F + rootPadding;
        float cardPadding = s().getDimension(R.dimen.inquiry_card_padding) * 2.0F + cardMargin;
        // Each dimension counts twice, once per side, and the float sum is truncated once before
        // subtracting. Example: a 1080 px screen with paddings 16, 8 and 12 and a bubble margin of
        // 10 gives 1080 - (int)(20 + 24 + 16 + 32) = 988.
        int maxWidth = screenWidth - (int) (s().getDimension(R.dimen.inquiry_bubble_margin) * 2.0F + cardPadding);

        View decorView = this.activity.getWindow().getDecorView();
        // Installed on the activity's decor view, so it must be removed in G or it would outlive
        // this screen.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, new InquiryDetailCallback(this, 2));

        // A positive masterNo loads the existing thread. Zero or negative takes the new-inquiry
        // branch.
        if(this.masterNo > 0) {
            Activity activity = this.activity;
            String deviceId = DeviceInfo.getDeviceId();
            int masterNo = this.masterNo;
            AccountRepository repository = this.memberViewModel.repository;
            MutableLiveData inquiryData = new MutableLiveData();
            ((ZenderenApi) repository.api).getInquiryDetail(deviceId, masterNo)
                    .enqueue(new android.support.v4.media.session.ApiResponseCallback(repository, activity, inquiryData, 10));
            // InquiryDetailObserver mode 0 receives the thread data along with maxWidth for sizing
            // bubbles.
            inquiryData.e(t(), new InquiryDetailObserver(this, maxWidth, 0));
        }
        else {
            Activity activity = this.activity;
            String deviceId = DeviceInfo.getDeviceId();
            AccountRepository repository = this.memberViewModel.repository;
            androidx.lifecycle.LiveData inquiryData = new MutableLiveData();
            ((ZenderenApi) repository.api).getNewInquiryMessages(deviceId)
                    .enqueue(new ApiCallback(activity, inquiryData, 4, false));
            // Mode 1 handles the new-inquiry message list, with the same maxWidth.
            inquiryData.e(t(), new InquiryDetailObserver(this, maxWidth, 1));

            // A new inquiry has no thread info yet, so the new-inquiry header is shown instead.
            this.binding.layoutInquiryInfo.setVisibility(View.GONE);
            this.binding.layoutNewInquiryInfo.setVisibility(View.VISIBLE);
        }

        // Send, attach and close share one listener class, distinguished by modes 0, 1 and 2.
        this.binding.buttonSend.setOnClickListener(new InquiryClickListener(this,0));
        this.binding.buttonAttach.setOnClickListener(new InquiryClickListener(this,1));
        this.binding.buttonClose.setOnClickListener(new InquiryClickListener(this,2));
    }

    //endregion

    //region ============================================================================== Methods
    public final void sendInquiry(boolean hasAttachment, List uris, RequestBody requestBody) {
        this.isSending = true;
        // The adapter's item action is switched before the request starts.
        this.adapter.setItemAction(new InquiryDetailAction(0, this));
        Editable text = this.binding.editMessage.getText();
        // Throws NullPointerException if the field has no Editable, before any request state is
        // built.
        Objects.requireNonNull(text);
        // Trimmed text is sent only on the text-only path. Attachments are posted without it.
        String message = text.toString().trim();

        // Every request carries the same app, OS, locale, carrier and network fields, followed by
        // exactly one of master_no or category_no.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("app", "FANDING");
        builder.addFormDataPart("os", "a");
        builder.addFormDataPart("version", "1.3.9");
        builder.addFormDataPart("lang", AppConstants.language);
        builder.addFormDataPart("carrier", AppConstants.carrier);
        builder.addFormDataPart("mcc", AppConstants.mcc);
        builder.addFormDataPart("connection", com.google.gson.internal.sql.AppHelper.networkType());
        AppPreferences.getInstance();
        builder.addFormDataPart("private", AppPreferences.getPrivateMode());
        builder.addFormDataPart("os_version", "Android " + Build.VERSION.RELEASE);

        if(this.masterNo > 0) {
            builder.addFormDataPart("master_no", String.valueOf(this.masterNo));
        }
        else {
            builder.addFormDataPart("category_no", String.valueOf(this.categoryNo));
        }

        // The LOADING row is appended, and its index, size - 1, is passed to the adapter with a
        // count of 1. For example, 5 rows before the add give index 5.
        if(hasAttachment) {
            LoadingItem loadingItem = new LoadingItem();
            loadingItem.viewType = "LOADING";
            this.inquiryItems.add(loadingItem);
            androidx.recyclerview.widget.RecyclerView.Adapter baseAdapter = this.adapter;
            int size = this.inquiryItems.size();
            baseAdapter.a.e(size - 1, 1);

            // A ready-made body uploads only uris.get(0) under its path as the file name, and any
            // other URIs are ignored. The list must therefore hold at least one URI.
            if(requestBody != null) {
                builder.addFormDataPart("attach[]", ((Uri) uris.get(0)).getPath(), requestBody);
            }
            else {
                // Each URI is copied to a cache file first. When two or more URIs are picked, a
                // video goes to pendingUris instead of the form, so [image, video, image] uploads
                // two images and keeps the video.
                for (int i = 0; i < uris.size(); i++) {
                    try {
                        File file = com.google.gson.internal.sql.AppHelper.copyToCache(this.activity, (Uri) uris.get(i));
                        if (com.google.gson.internal.sql.AppHelper.isVideoFile(file.getName()) && uris.size() >= 2) {
                            this.pendingUris.clear();
                            this.pendingUris.add((Uri) uris.get(i));
                        }
                        else {
                            String name = file.getName();
                            MediaType mediaType = MediaType.parse("multipart/form-data");
                            builder.addFormDataPart("attach[]", name, RequestBody.create(mediaType, file));
                        }
                    } catch (IOException e) {
                        // A failed copy is logged and only that file is skipped. The rest of the
                        // loop and the request still go ahead.
                        AppLogger.log(String.valueOf(e.getMessage()));
                    }
                }
            }
        }
        else {
            builder.addFormDataPart("text", message);
        }

        AccountRepository repository = this.memberViewModel.repository;
        // The request is subscribed on an IO thread and observed on the Android main thread. The
        // observer is told whether attachments were sent.
        MultipartBody body = builder.build();
        ((ZenderenApi) repository.api).sendInquiry(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.a())
                .subscribe(new InquirySendObserver(this, hasAttachment, 0));
    }

    @Override
    public final void onBackPressed() {
        // For an existing thread, navigation pops at once with no confirmation.
        if(this.masterNo > 0) {
            String inquiry = this.initInquiry;
            if (inquiry != null && !inquiry.isEmpty()) {
                TranslationViewModel.setModelLiveData(new ToggleSetting(true));
            }
            FragmentNavigator.getInstance().getNavController().d();
            if(this.isNewInquiry) {
                FragmentNavigator.getInstance().getNavController().d();
            }
        }
        else {
            com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.activity);
            dialogBuilder.a.f = s().getString(R.string.inquiry_leave_confirm);
            dialogBuilder.setPositiveButton(
                    s().getString(R.string.dialog_confirm),
                    new DialogActionListener(2, this));

            dialogBuilder.setNegativeButton(
                    this.activity.getResources().getString(R.string.dialog_cancel),
                    new DialogNoopAction(1));
            dialogBuilder.show();
        }
    }
    //endregion

}
