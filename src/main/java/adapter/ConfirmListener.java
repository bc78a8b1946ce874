/*
 * A click listener that records the check box choice on the fragment, closes the dialog and then
 * starts registration.
 */
package adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

/** Kind 11: confirm of the download notice; the check box says whether tracks download with the album. */
public final class ConfirmListener implements View.OnClickListener {
    public final AlbumRegisterFragment fragment;
    public final CheckBox checkBox;
    public final Dialog dialog;
    public final int kind;

    public ConfirmListener(AlbumRegisterFragment fragment, CheckBox checkBox, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before checkAndRegister runs, so registration sees the choice just made.
        fragment.downloadRequired = checkBox.isChecked();
        // The dialog is closed before registering, so it is gone whatever registration shows next.
        dialog.dismiss();
        fragment.checkAndRegister();
    }
}
