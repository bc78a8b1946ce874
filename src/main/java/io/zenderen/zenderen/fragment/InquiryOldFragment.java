/*
 * Form for sending an inquiry with email, title and content. A logged-in user with a verified
 * email gets the stored email prefilled. Otherwise email and name come from the navigation
 * arguments when present. An optional broken_link argument is kept as text. Submit starts
 * disabled, and three mode-2 FormTextWatchers on the email, content and title fields react to
 * edits. A window-insets listener is put on the decor view here and removed in G.
 */
package io.zenderen.zenderen.fragment;

import androidx.core.view.ViewCompat;

import androidx.databinding.DataBindingUtil;

import actions.DialogDismissAction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppHelper;

import config.AppPreferences;

import databinding.InquiryOldBinding;

import device.DeviceInfo;

import app.observers.FormTextWatcher;

import app.listeners.BaseFragment;
import ui.InquiryOldArgs;
import ui.InquiryOldClickListener;
import ui.InquiryOldFocusListener;

import utils.AppUtils;
import io.zenderen.zenderen.R;

public class InquiryOldFragment extends BaseFragment {
    //region ======================================================================= Variables
    public InquiryOldBinding binding;

    /**
     * These three default to empty strings and keep those values when no arguments are given on
     * the logged-out path.
     */
    public String userEmail = "";
    public String userName = "";
    public String brokenLink = "";
    //endregion

    //region ===================================================================== Fragment LifeCycle
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppHelper.logScreenView(this.activity, "1:1문의", "Inquiry");
        this.binding = (InquiryOldBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_inquiry_old, container, false);
        return this.binding.y;
    }

    @Override
    public final void F() {
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void G() {
        this.a0 = true;
        View decorView = S().getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, null);
    }

    @Override
    public final void K() {
        a0 = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if(DeviceInfo.isLoggedIn() && DeviceInfo.isEmailVerified()) {
            AppPreferences.getInstance();
            this.userEmail = AppPreferences.getUserEmail();
            // The logged-in path fills only the email field and leaves the name empty.
            this.userName = "";

            this.binding.editEmail.setText(this.userEmail);
        }
        else {
            // Without arguments the logged-out path keeps the empty email and name. The arguments
            // are parsed once per field.
            if (this.A != null) {
                this.userEmail = InquiryOldArgs.fromBundle(this.A).getUserEmail();
                this.userName = InquiryOldArgs.fromBundle(this.A).getUserName();
            }
        }

        if(A != null) {
            // A missing or null broken_link becomes an empty string.
            this.brokenLink = A.getString("broken_link") != null ? A.getString("broken_link") : "";
        }

        // Submit starts disabled; the text watchers on email, title and content enable it.
        AppUtils.setButtonEnabled(this.activity, this.binding.buttonSubmit, false);
        this.binding.textNotice.setText(AppUtils.toStyledText(this.activity,
                s().getString(R.string.inquiry_old_notice)));

        View decorView = this.activity.getWindow().getDecorView();
        // Removed again in G from the same decor view.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, new DialogDismissAction(26, this));

        this.binding.buttonBack.setOnClickListener(new InquiryOldClickListener(this,0));
        this.binding.editEmail.addTextChangedListener(new FormTextWatcher(this, this.binding.editEmail, 2));
        this.binding.editContent.addTextChangedListener(new FormTextWatcher(this, this.binding.editContent, 2));
        this.binding.titleInput.addTextChangedListener(new FormTextWatcher(this, this.binding.titleInput, 2));
        // Content is the only field with a focus listener, InquiryOldFocusListener mode 0.
        this.binding.editContent.setOnFocusChangeListener(new InquiryOldFocusListener(0, this));
        this.binding.buttonSubmit.setOnClickListener(new InquiryOldClickListener(this, 1));
    }

    //endregion
}
