/*
 * Lists the user's inquiries on two tabs, inquiries and history. Before the layout is inflated,
 * saved inquiries for the stored email are read from the local database. After the view is
 * created, the list is requested from the server through InquiryListCallback, which gets the
 * database and email, and the result is observed with InquiryFragmentObserver. What is shown
 * depends on the two loading flags, isInquiryTab and hasInquiries or hasHistories, so
 * updateTitleVisibility and updateButtonVisibility must run after any of them changes.
 */
package io.zenderen.zenderen.fragment;

import A2.DBUtil;

import androidx.databinding.DataBindingUtil;

import actions.DialogDismissAction;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import api.ZenderenApi;

import callback.InquiryListCallback;

import com.google.gson.internal.sql.AppHelper;

import config.AppPreferences;

import dao.InquiryDao;
import dao.InquiryQuery;

import databinding.InquiryBinding;

import device.DeviceInfo;

import io.zenderen.zenderen.database.AppDatabase;

import java.util.List;

import listener.SimpleClickAction;

import androidx.activity.result.ActivityResultLauncher;

import repository.AccountRepository;

import app.listeners.BaseFragment;
import ui.InquiryFragmentClickListener;
import ui.InquiryFragmentObserver;
import io.zenderen.zenderen.R;

public class InquiryFragment extends BaseFragment {
    //region ======================================================================= Variables
    public InquiryBinding binding;

    /**
     * Stays 0 unless the arguments carry master_no, because Bundle.getInt defaults to 0.
     */
    public int masterNo = 0;
    /**
     * Filled in onCreateView from InquiryQuery, keyed by the stored user email, before the binding
     * exists.
     */
    public List savedInquiries;
    public boolean isInquiryTab = true;
    public boolean hasInquiries = false;
    public boolean hasHistories = false;
    /**
     * Both loading flags start true so that every list, empty view and tab button stays hidden
     * until data arrives. In this class only isHistoryLoading is cleared, in onViewCreated.
     */
    public boolean isInquiryLoading = true;
    public boolean isHistoryLoading = true;
    public ActivityResultLauncher pickerLauncher;
    public MutableLiveData inquiryLiveData;
    //endregion

    //region ===================================================================== Fragment LifeCycle
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(this.activity, "1:1문의", "Inquiry");

        InquiryDao inquiryDao = this.mainActivity.appDatabase.inquiryDao();
        AppPreferences.getInstance();
        String email = AppPreferences.getUserEmail();

        InquiryQuery query = new InquiryQuery(email, 0);
        this.savedInquiries = (List) DBUtil.performBlocking(inquiryDao.database, true, false, query);
        this.binding = (InquiryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_inquiry, container, false);
        return this.binding.y;
    }

    @Override
    public final void F() {
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void K() {
        this.a0 = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = this.A;
        if (bundle != null) {
            this.masterNo = bundle.getInt("master_no");
            this.W(null);
        }
        // Registered in onViewCreated, with results routed to DialogDismissAction mode 25.
        this.pickerLauncher = this.registerForActivityResult(
                new DialogDismissAction(25, this),
                new androidx.activity.result.contract.ActivityResultContract(4));

        this.binding.viewLoading.setVisibility(View.GONE);
        this.isInquiryTab = true;
        // Both loading flags are still true here, so this call hides all lists, empty views and
        // tab buttons.
        this.updateButtonVisibility();

        // The part between "{" and "}" is shown in bold
        String content = s().getString(R.string.inquiry_empty);
        // The string must contain both braces with "{" first, because setSpan rejects negative or
        // reversed bounds. Example: "Hi {there} x" gives start 3 and end 9, the text becomes "Hi
        // there x", and the span [3, 8) covers "there".
        int start = content.indexOf("{");
        int end = content.indexOf("}");
        String text = content.replace("{", "").replace("}", "");

        SpannableString spannable = new SpannableString(text);
        // Indices come from the text with braces: with "{" removed the bold part starts at start,
        // and with it and "}" removed it ends before end-1.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.binding.textEmpty.setText(spannable);
        this.binding.layoutTitle.setVisibility(View.VISIBLE);

        Activity activity = this.activity;
        AppPreferences.getInstance();
        String email = AppPreferences.getUserEmail();
        String deviceId = DeviceInfo.getDeviceId();
        AppDatabase database = this.mainActivity.appDatabase;
        AccountRepository repository = this.memberViewModel.repository;
        // The callback gets the database and email as well as the LiveData.
        MutableLiveData inquiryList = new MutableLiveData();
        ((ZenderenApi) repository.api).getInquiryList(deviceId, 1)
                .enqueue(new InquiryListCallback(repository, activity, database, email, inquiryList));
        // InquiryFragmentObserver mode 0 receives the server list.
        inquiryList.e(t(), new InquiryFragmentObserver(this, 0));

        // History is marked loaded without any request. While isInquiryLoading stays true, the two
        // calls below still leave the title visible and the lists hidden.
        this.isHistoryLoading = false;
        this.updateTitleVisibility();
        this.updateButtonVisibility();
        // The inquiry and guide buttons use actions that get no reference to this fragment.
        // History and write use listeners bound to it.
        this.binding.buttonInquiry.setOnClickListener(new SimpleClickAction(4));
        this.binding.buttonGuide.setOnClickListener(new SimpleClickAction(5));
        this.binding.buttonHistory.setOnClickListener(new InquiryFragmentClickListener(this, 0));
        this.binding.buttonWrite.setOnClickListener(new InquiryFragmentClickListener(this, 1));
    }
    //endregion

    //region ============================================================================== Methods
    public final void updateTitleVisibility() {
        // The title stays visible while either load is pending and is hidden once both are done.
        this.binding.layoutTitle.setVisibility(this.isInquiryLoading ||
                this.isHistoryLoading ? View.VISIBLE : View.GONE);
    }

    public final void updateButtonVisibility() {
        // Example: isInquiryTab true, hasInquiries false and both loads done show only
        // layoutInquiryEmpty. With hasInquiries true, the inquiry list and buttonInquiry show
        // instead, and every history view is hidden on the inquiry tab.
        if(this.isInquiryLoading || this.isHistoryLoading) {
            this.binding.layoutInquiryList.setVisibility(View.GONE);
            this.binding.layoutInquiryEmpty.setVisibility(View.GONE);
            this.binding.buttonInquiry.setVisibility(View.GONE);
            this.binding.layoutHistoryList.setVisibility(View.GONE);
            this.binding.layoutHistoryEmpty.setVisibility(View.GONE);
            this.binding.buttonHistory.setVisibility(View.GONE);
        }
        else if(this.isInquiryTab) {
            this.binding.layoutInquiryList.setVisibility(this.hasInquiries ? View.VISIBLE : View.GONE);
            this.binding.layoutInquiryEmpty.setVisibility(this.hasInquiries ? View.GONE : View.VISIBLE);
            this.binding.buttonInquiry.setVisibility(this.hasInquiries ? View.VISIBLE : View.GONE);
            this.binding.layoutHistoryList.setVisibility(View.GONE);
            this.binding.layoutHistoryEmpty.setVisibility(View.GONE);
            this.binding.buttonHistory.setVisibility(View.GONE);
        }
        else {
            this.binding.layoutInquiryList.setVisibility(View.GONE);
            this.binding.layoutInquiryEmpty.setVisibility(View.GONE);
            this.binding.buttonInquiry.setVisibility(View.GONE);
            this.binding.layoutHistoryList.setVisibility(this.hasHistories ? View.VISIBLE : View.GONE);
            this.binding.layoutHistoryEmpty.setVisibility(this.hasHistories ? View.GONE : View.VISIBLE);
            this.binding.buttonHistory.setVisibility(this.hasHistories ? View.VISIBLE : View.GONE);
        }
    }
    //endregion
}
