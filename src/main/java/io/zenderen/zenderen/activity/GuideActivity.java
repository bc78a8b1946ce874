/*
 * Shows the guide screen: it logs the screen view, inflates the guide layout, sets styled text
 * from a string resource, and wires the text and the close button to GuideClickListener, told
 * apart by 0 and 1.
 */
package io.zenderen.zenderen.activity;

import app.observers.BaseActivity;

import listeners.GuideClickListener;

import bindings.GuideBinding;

import utils.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import bindingutil.BindingInflater;

import io.zenderen.zenderen.R;

import helpers.ToastUtils;

public class GuideActivity extends BaseActivity {
    public GuideBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToastUtils.logScreen(this, "이용안내", "Guide");

        binding = (GuideBinding) BindingInflater.inflateInternal(getLayoutInflater(), R.layout.guide, null, false, null);
        View v = binding.root;
        setContentView(v);

        binding.contentText.setText(AppUtils.toStyledText(this, getResources().getString(R.string.guide_content_1)));
        binding.contentText.setOnClickListener(new GuideClickListener(this, 0));

        binding.closeButton.setOnClickListener(new GuideClickListener(this, 1));

        // Set after setContentView; FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen
        // edges.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
