/*
 * Keeps the fragment's selectedDevice in step with one device row's radio button. Checking the
 * radio makes this row's device the selection and unchecks the other radio. Unchecking clears the
 * selection only if it still points at this device. After either change, the fragment's action
 * button is enabled exactly while some device is selected.
 */
package widgets;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.models.MemberDevice;
import utils.AppUtils;

/**
 * A device row's radio: checking it makes its device the selected one and unchecks the other row;
 * the action button works only while a device is selected (kind 1).
 */
public final class DeviceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceManageFragment fragment;
    public final RadioButton other;
    public final MemberDevice device;
    public final int kind;

    public DeviceCheckListener(DeviceManageFragment fragment, RadioButton other, MemberDevice device, int kind) {
        this.fragment = fragment;
        this.other = other;
        this.device = device;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            fragment.selectedDevice = device;
            other.setChecked(false);
        } else if (fragment.selectedDevice == device) {
            fragment.selectedDevice = null;
        }
        // While binding is null, the button update is skipped, but the selection above has already
        // changed.
        if (fragment.binding != null) {
            AppUtils.setButtonEnabled(fragment.activity, fragment.binding.actionButton, fragment.selectedDevice != null);
        }
    }
}
