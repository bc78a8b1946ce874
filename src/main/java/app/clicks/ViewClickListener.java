/*
 * One click listener class serves several screens: kind picks the branch, and target is cast to
 * the type that branch needs, so a wrong pairing fails with ClassCastException on click. Every
 * branch ends on return, and any kind not listed, not just 14, falls to the device branch.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;

import app.adapter.TappableHolder;
import app.cardentry.MyAlbumListDialog;
import app.cardentry.QrResultDialog;
import app.cardentry.SheetDialogFragment;
import app.listeners.DeviceDialogClickListener;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.DeviceManageFragment;

/**
 * kind 3: closes the QR screen; 6: a tapped shop cell; 11: the sheet's new-album button;
 * 12: closes a QR result; 13: expands or folds the voice sheet; 14: removes the picked device.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((QrScanActivity) target).finish();
                return;
            case 6: {
                TappableHolder holder = (TappableHolder) target;
                // The holder's current adapter position is read at click time, so it follows moves
                // made after binding.
                holder.adapter.onTap(holder.getAdapterPosition());
                return;
            }
            case 11: {
                // Closing with albumAdded set opens the new-album sheet for the same card.
                MyAlbumListDialog dialog = (MyAlbumListDialog) target;
                dialog.albumAdded = true;
                dialog.b0();
                return;
            }
            case 12:
                ((QrResultDialog) target).dismiss();
                return;
            case 13: {
                SheetDialogFragment sheet = (SheetDialogFragment) target;
                // The flag is flipped first, so updateVisibility reads the new state.
                sheet.expanded = !sheet.expanded;
                sheet.updateVisibility();
                return;
            }
            default: {
                DeviceManageFragment fragment = (DeviceManageFragment) target;
                // With no device chosen, only a toast is shown and no dialog opens.
                if (fragment.selectedDevice == null) {
                    com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.activity.getString(R.string.device_select_message));
                    return;
                }
                // The negative button has no listener, so cancel only closes the alert; OK hands
                // the fragment to DeviceDialogClickListener kind 0.
                new AlertDialog.Builder(fragment.activity)
                        .setMessage(R.string.device_delete_message)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DeviceDialogClickListener(fragment, 0))
                        .show();
            }
        }
    }
}
