// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment (with DialogFragment's work): shows its view in a BottomSheetDialog while it is started.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetDialogFragment extends androidx.fragment.app.Fragment implements DialogInterface.OnDismissListener {
    public Dialog dialog;
    public int theme;
    boolean removing;

    /** setStyle(STYLE_NORMAL, the app's bottom sheet style) */
    public final void g0() {
        theme = getResources().getIdentifier("AppBottomSheetDialogStyle", "style", S().getPackageName());
    }

    /** onCreateDialog */
    public Dialog e0(Bundle savedInstanceState) {
        return new BottomSheetDialog(S(), getTheme());
    }

    public int getTheme() {
        return theme;
    }

    public void show(FragmentManager manager, String tag) {
        manager.a.beginTransaction().add(this, tag).commit();
    }

    /** dismiss */
    public void b0() {
        if (removing) return;
        removing = true;
        if (dialog != null) dialog.dismiss();
        // This dismiss commits allowing state loss, while DialogFragment's dismiss uses commit and
        // throws once state has been saved.
        if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public void dismiss() {
        b0();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (dialog == null) dialog = e0(savedInstanceState);
        return dialog.getLayoutInflater();
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view != null && view.getParent() == null) dialog.setContentView(view);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    @Override
    public void onStop() {
        if (dialog != null) dialog.hide();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            removing = true;
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        b0();
    }
}
