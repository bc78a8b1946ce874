/*
 * Gives the Material bottom sheet dialog a constructor that passes the context and theme straight
 * through to it.
 */
package dialogs;

import android.content.Context;

/** BottomSheetDialog: a dialog that stands at the bottom edge across the full width. */
public final class ActionSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public ActionSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
