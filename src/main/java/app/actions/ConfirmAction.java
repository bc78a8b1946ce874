/*
 * One class serves four roles: it implements SelectionCallback, Callback and DialogCallback and
 * also offers barcodeResult, casting target to the type each role needs. Which method fires
 * depends on where the instance was registered, so target must match that role or the cast throws
 * ClassCastException. Server calls run on the io scheduler and report on the main thread.
 */
package app.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import api.ZenderenApi;
import app.observers.ApiResponseObserver;
import config.AppPreferences;

import app.callbacks.DialogCallback;
import app.cardentry.MyAlbumListDialog;
import app.cardentry.SelectionCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.models.ItemSummary;
import network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 3: a scanned code for the QR screen; 4: the album picked in the add-to-album sheet;
 * 12: the answer to removing a device; 13: the member info screen's agreement dialog.
 */
public final class ConfirmAction implements SelectionCallback, Callback, DialogCallback {
    public final int kind;
    public final Object target;

    public ConfirmAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The scanned text (an album URL or serial) is checked on the server, which names its serial. */
    public final void barcodeResult(String text) {
        QrScanActivity activity = (QrScanActivity) target;
        // The flag and the scanned text are stored on the activity before the request goes out.
        activity.isScanned = true;
        activity.firstValue = text;
        ApiResponseObserver observer = new ApiResponseObserver(0, activity, new Intent());
        ApiClient.getInstance().create(ZenderenApi.class).checkAlbumShortUrl(AppPreferences.getToken(), text)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Assigned after subscribe, so the field holds the observer of the latest scan.
        activity.scanSubscription = observer;
    }

    @Override
    public void onItemChanged(int oldIndex, int newIndex) {
        // The sheet reports only picks.
    }

    /** Adds the sheet's card to the picked album; the answer closes the sheet. */
    @Override
    public void onItemSelected(ItemSummary item) {
        MyAlbumListDialog dialog = (MyAlbumListDialog) target;
        // The album comes from the picked item and the card from the dialog, and the item is also
        // handed to the observer.
        dialog.viewModel.addTracksToAlbum(item.albumNo, dialog.cardNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseObserver(1, dialog, item));
    }

    /** A removed device leaves the list and its row. */
    @Override
    public void onResponse(Call call, Response response) {
        DeviceManageFragment fragment = (DeviceManageFragment) target;
        // A null body or a cleared binding ends here, leaving the device in the list and
        // selectedDevice still set.
        if (response.body() == null || fragment.binding == null) {
            return;
        }
        // The index is read before removal, and only positions 0 and 1 have rows. For example,
        // with [A, B] and B selected, index 1 hides the second row and the list becomes [A]; a
        // third device hides nothing but is still removed.
        int index = fragment.devices.indexOf(fragment.selectedDevice);
        if (index == 0) {
            fragment.binding.firstDeviceRow.setVisibility(View.GONE);
            fragment.binding.firstDeviceDivider.setVisibility(View.GONE);
        } else if (index == 1) {
            fragment.binding.secondDeviceRow.setVisibility(View.GONE);
            fragment.binding.secondDeviceDivider.setVisibility(View.GONE);
        }
        fragment.devices.remove(fragment.selectedDevice);
        fragment.selectedDevice = null;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        DeviceManageFragment fragment = (DeviceManageFragment) target;
        // Shows the throwable's message on the fragment's activity; the device list stays
        // unchanged.
        com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, t.getMessage());
    }

    /** Agreeing saves the member info; declining only closes. */
    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        ((MemberInfoFragment) target).submitChanges(false);
    }
}
