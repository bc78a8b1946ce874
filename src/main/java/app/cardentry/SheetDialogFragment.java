/*
 * Bottom sheet fragment whose extra panel and controls are shown or hidden by the expanded flag.
 * Once its view is built, it fetches a TrackViewModel from the host activity's store, asks it to
 * load tracks and observes the result. When the dialog shows, a SheetShowListener sizes the sheet
 * to 70 percent of the screen height.
 */
package app.cardentry;

import app.adapter.VoiceBookAdapter;

import app.databinding.SheetBinding;

import app.listeners.SheetViewModel;

import app.observers.ResultObserver;

import app.clicks.ViewClickListener;

import app.viewmodel.TrackViewModel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.g0_2;

import io.zenderen.zenderen.R;

import java.util.ArrayList;

public class SheetDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public SheetBinding binding;
    /**
     * Set in B, and only from a non-null argument. D casts it to the view model store owner, so it
     * must be set before D runs.
     */
    public Activity activity;

    public SheetViewModel viewModel;
    public VoiceBookAdapter controller;
    public ArrayList items;
    /**
     * Drives updateVisibility: the panel and controls are visible only while it is true, and the
     * adapter's highlighted flag mirrors it.
     */
    public boolean expanded = false;
    public app.listeners.VoiceBookCallback selectionListener;

    @Override
    public final void B(androidx.appcompat.app.AppCompatActivity context) {
        super.B(context);
        if (context != null) {
            activity = context;
        }
    }

    @Override
    public final void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        g0();
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SheetBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_sheet, container, false);
        // Runs right after inflation so the panels match the current expanded value before the
        // view is returned.
        updateVisibility();
        binding.actionButton.setOnClickListener(new ViewClickListener(13, this));
        // Resolve the view model from the host activity's store
        g0_2 owner = (g0_2) activity;
        ViewModelStore viewModelStore = owner.g();
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Uses the owner's own factory and creation extras when it is a j; otherwise it uses the
        // stock Android view model factory and empty extras.
        if (owner instanceof androidx.lifecycle.j) {
            defaultViewModelProviderFactory = ((androidx.lifecycle.j) owner).c();
        } else {
            defaultViewModelProviderFactory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.a;
        }
        androidx.lifecycle.viewmodel.CreationExtras extras;
        if (owner instanceof androidx.lifecycle.j) {
            extras = ((androidx.lifecycle.j) owner).d();
        } else {
            extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }

        v6.p_2 prov = new v6.p_2(viewModelStore, defaultViewModelProviderFactory, extras);
        j8.d_2 modelClass = j8.q_2.a(TrackViewModel.class);

        String canonicalName = modelClass.b();
        if (canonicalName == null)
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        // This is ViewModelProvider's default key format, so the activity's store hands the same
        // TrackViewModel instance to every lookup made with this key.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        ((TrackViewModel) prov.g(modelClass, key))
                .loadTracks(activity)
                .e(t(), new ResultObserver(6, this));
        View view = binding.y;
        return view;
    }

    @Override
    public final Dialog e0(Bundle savedInstanceState) {
        Dialog dialog = super.e0(savedInstanceState);
        // Mode 7 has no case of its own in SheetShowListener and falls to its default branch,
        // which sets the sheet height from getSheetHeight.
        dialog.setOnShowListener(new SheetShowListener(7, this));
        return dialog;
    }

    public final int getSheetHeight() {
        DisplayMetrics display = new DisplayMetrics();
        WindowManager windowManager = ((Activity) p()).getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(display);
        // Integer math gives 70 percent of the display height, rounded down: 2400 pixels gives
        // 1680.
        return display.heightPixels * 70 / 100;
    }

    /**
     * Needs binding to be set, so it can be called only after D has inflated the layout.
     */
    public final void updateVisibility() {
        binding.expandedPanel.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.expandedControls.setVisibility(expanded ? View.VISIBLE : View.GONE);
        VoiceBookAdapter voiceBookAdapter = controller;
        if (voiceBookAdapter != null) {
            voiceBookAdapter.highlighted = expanded;
            voiceBookAdapter.g();
        }
    }
}
