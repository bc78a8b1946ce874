package dialogs;

import android.content.Context;

/** BottomSheetDialog: a dialog that stands at the bottom edge across the full width. */
public final class ActionSheetDialog extends W4.h_2 {
    public ActionSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
