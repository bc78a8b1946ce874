/*
 * Handles confirm clicks for DeviceManageFragment dialogs, with kind choosing the action. Kinds 0
 * and 1 both dismiss the dialog and ask memberViewModel to remove the selectedDevice by its
 * deviceId. They differ only in the callback that receives the result: ConfirmAction 12 or
 * TypedHandler 13. Any other kind dismisses the dialog, sets a ToggleSetting(false) and navigates
 * to nav_my.
 */
package app.listeners;

import android.content.DialogInterface;

import app.alerts.ConfirmDialogListener;
import app.zenderen.callbacks.FragmentNavigator;
import app.zenderen.callbacks.TypedHandler;
import app.actions.ConfirmAction;
import app.viewmodel.TranslationViewModel;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.models.ToggleSetting;

public final class DeviceDialogClickListener implements ConfirmDialogListener {
    public final int kind;
    public final DeviceManageFragment fragment;

    public DeviceDialogClickListener(DeviceManageFragment deviceManageFragment, int kind) {
        this.kind = kind;
        this.fragment = deviceManageFragment;
    }

    @Override
    public final void onConfirm(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                DeviceManageFragment deviceManageFragment = this.fragment;
                // The dialog is dismissed before the request is queued; selectedDevice must be
                // non-null at this point.
                dialogInterface.dismiss();
                deviceManageFragment.memberViewModel.removeDevice(deviceManageFragment.selectedDevice.deviceId).enqueue(new ConfirmAction(12, deviceManageFragment));
                return;
            case 1:
                DeviceManageFragment deviceManageFragment2 = this.fragment;
                dialogInterface.dismiss();
                deviceManageFragment2.memberViewModel.removeDevice(deviceManageFragment2.selectedDevice.deviceId).enqueue(new TypedHandler(13, deviceManageFragment2));
                return;
            default:
                BaseFragment baseFragment = this.fragment;
                dialogInterface.dismiss();
                TranslationViewModel translationViewModel = baseFragment.settingsViewModel;
                ToggleSetting toggleSetting = new ToggleSetting(false);
                // setModelLiveData is called through the class name with a new
                // ToggleSetting(false), so it does not act on this fragment's view model instance.
                TranslationViewModel.setModelLiveData(toggleSetting);
                // nav_my is opened with a null bundle, so it receives no arguments.
                FragmentNavigator.getInstance().navigate(R.id.nav_my, null);
                return;
        }
    }
}
