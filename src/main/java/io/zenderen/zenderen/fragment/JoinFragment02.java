/*
 * Shows the screen that follows a join or login step. D inflates the layout and logs the screen
 * view. O reads the navigation arguments, picks title and description strings by mode, and
 * highlights the part of the description wrapped in braces. O also saves the login when both email
 * and token are present. E disposes any pending observer and F drops the binding, so every view
 * access belongs between D and F.
 */
package io.zenderen.zenderen.fragment;

import config.AppPreferences;
import core.CacheHelper;
import core.CustomTypefaceSpan;

import androidx.core.content.res.ResourcesCompat;

import bindings.FragmentJoin02Binding;

import app.listeners.BaseFragment;
import screens.JoinClickListener;
import screens.JoinFragment02Args;

import androidx.databinding.DataBindingUtil;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.R;

public class JoinFragment02 extends BaseFragment {

    /**
     * Set in D and set back to null in F; O and any listener must only touch it in between.
     */
    public FragmentJoin02Binding binding;
    public String titleText;
    public String descriptionText;
    public String token;

    public int memberType;
    public String email;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

        com.google.gson.internal.sql.AppHelper.logScreenView(this.activity, "회원가입_02", "Join02");

        AppController app = (AppController)this.activity.getApplication();

        this.binding = (FragmentJoin02Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_join02, group, false);

        return this.binding.y;
    }

    @Override
    public final void E() {
        // The parent runs first, then the observer inherited from BaseFragment is disposed; the
        // null check covers a screen where no request was ever started.
        super.E();
        if (this.observer != null) {
            this.observer.dispose();
        }
    }

    @Override
    public final void F() {
        // marks the lifecycle call as handled
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {

        this.binding.header.logoImage.setVisibility(View.GONE);
        this.binding.header.backButton.setVisibility(View.VISIBLE);
        // Each side gets 26dp, and the bottom adds the navigation bar height to 24dp so the
        // content stays above that bar.
        this.binding.contentLayout.setPadding(
                (int) com.google.gson.internal.sql.AppHelper.dpToPx(this.activity, 26),
                0,
                (int) com.google.gson.internal.sql.AppHelper.dpToPx(this.activity, 26),
                (int) com.google.gson.internal.sql.AppHelper.dpToPx(this.activity, 24) + com.google.gson.internal.sql.AppHelper.navigationBarHeight(this.activity));
        this.binding.header.backButton.setOnClickListener(new JoinClickListener(this, 0));

        // The mode picks the strings: "JOIN" uses the join_done pair and "LOGIN" the join_login
        // pair; no other mode assigns titleText or descriptionText.
        final String action = JoinFragment02Args.fromBundle(this.A).getMode();
        switch (action) {
            case "JOIN":
                this.titleText = s().getString(R.string.join_done_title);
                this.descriptionText = s().getString(R.string.join_done_description);
                break;
            case "LOGIN":
                this.titleText = s().getString(R.string.join_login_title);
                this.descriptionText = s().getString(R.string.join_login_description);
                break;
        }
        this.binding.titleView.setText(this.titleText);

        this.memberType = JoinFragment02Args.fromBundle(this.A).getMemberNo();
        this.email = JoinFragment02Args.fromBundle(this.A).getEmail();
        this.token = JoinFragment02Args.fromBundle(this.A).getToken();

        this.descriptionText = this.descriptionText.replace("{email}", this.email);
        // After the email is substituted, the first "{" and first "}" that remain mark the
        // highlight. The end is taken before the braces are stripped, and removing the "{" shifts
        // it left by one. For "ab{cd}e", start is 2 and end is 5 - 1 = 4, so in "abcde" the span
        // [2, 4) covers exactly "cd".
        final int start = this.descriptionText.indexOf("{");
        final int end = this.descriptionText.indexOf("}") - 1;
        this.descriptionText = this.descriptionText.replace("{", "").replace("}", "");
        final SpannableString spannableString = new SpannableString(this.descriptionText);
        // If either brace is missing, an index is negative and the text is shown with no spans.
        if (start > -1 && end > -1) {
            spannableString.setSpan(new ForegroundColorSpan(this.activity.getColor(R.color.accent)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // StyleSpan(1) is Typeface.BOLD, so the marked text is bold and in the accent color,
            // and the next span gives it the R.font.font_light typeface.
            spannableString.setSpan(new StyleSpan(1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            CacheHelper.getInstance();
            final Typeface typeface = ResourcesCompat.getFont(this.activity, R.font.font_light);
            spannableString.setSpan(new CustomTypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        this.binding.descriptionView.setText(spannableString);

        this.binding.linkView.setText(CacheHelper.getInstance().fromHtml(s().getString(R.string.join_terms_link)));
        // The login is stored only when both email and token are non-empty, so arguments with an
        // empty value leave the saved login as it was.
        if (!this.email.isEmpty() && !this.token.isEmpty()) {
            AppPreferences.getInstance().saveLogin(this.email, this.memberType, this.token);
        }
        this.binding.confirmButton.setOnClickListener(new JoinClickListener(this, 1));
        this.binding.linkView.setOnClickListener(new JoinClickListener(this, 2));
    }
}
