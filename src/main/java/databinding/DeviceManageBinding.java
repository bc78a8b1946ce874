/*
 * Binds the device management screen, which holds two parallel device rows built from the same
 * parts: date, label and name texts, an icon, a divider, a RadioButton, a row view and a
 * ConstraintLayout. The constructor resolves every part by id once, together with a shared title,
 * divider, action button and loading view. The two rows use distinct ids, so each field points at
 * its own view, and code that updates one row must change the matching second-row field
 * separately.
 */
package databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.zenderen.zenderen.R;

public class DeviceManageBinding extends androidx.databinding.ViewDataBinding {
    public final View actionButton;
    public final View divider;
    /**
     * First-row fields; each has a second-row counterpart below with the same suffix.
     */
    public final TextView firstDeviceDate;
    public final View firstDeviceDivider;
    public final AppCompatImageView firstDeviceIcon;
    public final TextView firstDeviceLabel;
    public final ConstraintLayout firstDeviceLayout;
    public final TextView firstDeviceName;
    /**
     * The two RadioButtons are separate lookups, and nothing here links their checked states.
     */
    public final RadioButton firstDeviceRadio;
    public final View firstDeviceRow;
    public final View loadingView;
    public final View root;
    /**
     * Second-row fields, mirroring the first row one for one.
     */
    public final TextView secondDeviceDate;
    public final View secondDeviceDivider;
    public final AppCompatImageView secondDeviceIcon;
    public final TextView secondDeviceLabel;
    public final ConstraintLayout secondDeviceLayout;
    public final TextView secondDeviceName;
    public final RadioButton secondDeviceRadio;
    public final View secondDeviceRow;
    public final TextView titleTextView;

    public DeviceManageBinding(View root) {
        super(root);
        actionButton = root.findViewById(R.id.action_button);
        divider = root.findViewById(R.id.divider);
        firstDeviceDate = root.findViewById(R.id.first_device_date);
        firstDeviceDivider = root.findViewById(R.id.first_device_divider);
        firstDeviceIcon = root.findViewById(R.id.first_device_icon);
        firstDeviceLabel = root.findViewById(R.id.first_device_label);
        firstDeviceLayout = root.findViewById(R.id.first_device_layout);
        firstDeviceName = root.findViewById(R.id.first_device_name);
        firstDeviceRadio = root.findViewById(R.id.first_device_radio);
        firstDeviceRow = root.findViewById(R.id.first_device_row);
        loadingView = root.findViewById(R.id.loading_view);
        this.root = root;
        secondDeviceDate = root.findViewById(R.id.second_device_date);
        secondDeviceDivider = root.findViewById(R.id.second_device_divider);
        secondDeviceIcon = root.findViewById(R.id.second_device_icon);
        secondDeviceLabel = root.findViewById(R.id.second_device_label);
        secondDeviceLayout = root.findViewById(R.id.second_device_layout);
        secondDeviceName = root.findViewById(R.id.second_device_name);
        secondDeviceRadio = root.findViewById(R.id.second_device_radio);
        secondDeviceRow = root.findViewById(R.id.second_device_row);
        titleTextView = root.findViewById(R.id.title_text_view);
    }
}
