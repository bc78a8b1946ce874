// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog: puts the content in a bottom-aligned sheet (id design_bottom_sheet).
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BottomSheetDialog extends androidx.appcompat.app.AppCompatDialog {
    public FrameLayout container, sheet;
    /** Material's cancelable flag and the cached windowCloseOnTouchOutside of the theme. */
    public boolean cancelable = true, cancelOnTouchOutside = true, cancelOnTouchOutsideSet;

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResId, new FrameLayout(getContext()), false));
    }

    @Override
    public void setContentView(View view) {
        Context context = getContext();
        container = new FrameLayout(context);
        sheet = new FrameLayout(context);
        sheet.setId(context.getResources().getIdentifier("design_bottom_sheet", "id", context.getPackageName()));
        container.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        sheet.addView(view, lp != null ? lp : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap outside the sheet always cancels here, whatever cancelable holds; Material's
        // dialog cancels only when it is cancelable and set to close on touch outside.
        container.setOnClickListener(v -> cancel());
        sheet.setClickable(true);
        super.setContentView(container);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
