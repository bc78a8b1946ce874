/*
 * Builds its whole view in code: a message from message(tag, value), then, when a device array is
 * given, one radio button per device and an agreement row, with the confirm button last.
 * ConfirmClick reads the checked radio's id as the device number and passes it to the callback,
 * whose type decides how it is told. The two shorter constructors pass null for the value, and
 * also for the devices.
 */
package app.cardentry;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.CheckListener;

import io.zenderen.zenderen.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A notice that blocks until confirmed: a message chosen by tag, an optional device list to pick
 * from, and one button that hands the choice to the callback and closes the dialog.
 */
public final class ReleaseNotYetDialog extends Dialog {
    /** The views the dialog's handlers read. */
    public static final class Binding {
        /**
         * Some fields stay null when their view is not built: deviceGroup, checkBox and checkLabel
         * exist only when devices is non-null.
         */
        public TextView messageText;
        public CheckBox checkBox;
        public TextView checkLabel;
        public Button confirmButton;
        public RadioGroup deviceGroup;
    }

    public final Context context;
    public final String tag;
    /**
     * Either a DialogInterface.OnClickListener or a Runnable; ConfirmClick ignores any other type
     * and just closes the dialog.
     */
    public final Object callback;
    public final Binding binding = new Binding();

    public ReleaseNotYetDialog(Context context, String tag, Object callback) {
        this(context, tag, null, null, callback);
    }

    public ReleaseNotYetDialog(Context context, String tag, String value, Object callback) {
        this(context, tag, value, null, callback);
    }

    public ReleaseNotYetDialog(Context context, String tag, String value, JSONArray devices, Object callback) {
        super(context);
        this.context = context;
        this.tag = tag;
        this.callback = callback;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The padding is 20 dp turned into pixels: on a display with density 2.0 that is 40 px on
        // each side.
        int pad = (int) (context.getResources().getDisplayMetrics().density * 20);
        layout.setPadding(pad, pad, pad, pad);
        binding.messageText = new TextView(context);
        binding.messageText.setText(message(tag, value));
        layout.addView(binding.messageText);
        if (devices != null) {
            binding.deviceGroup = new RadioGroup(context);
            for (int i = 0; i < devices.length(); i++) {
                JSONObject device = devices.optJSONObject(i);
                RadioButton radio = new RadioButton(context);
                // Each radio's view id is its device_no, so the group's checked id is the chosen
                // device number; optInt gives 0 when device_no is absent.
                radio.setId(device.optInt("device_no"));
                radio.setText(device.optString("device_name"));
                binding.deviceGroup.addView(radio);
            }
            layout.addView(binding.deviceGroup);
        }
        binding.confirmButton = new Button(context);
        binding.confirmButton.setText(android.R.string.ok);
        binding.confirmButton.setOnClickListener(new ConfirmClick(this));
        if (devices != null) {
            // Removing a device must be agreed to first; the box enables the button (CheckListener kind 4).
            LinearLayout agreeRow = new LinearLayout(context);
            binding.checkBox = new CheckBox(context);
            binding.checkLabel = new TextView(context);
            binding.checkLabel.setText(R.string.device_delete_message);
            binding.checkBox.setOnCheckedChangeListener(new CheckListener(4, this));
            // Starting disabled means an unticked box blocks confirming; without devices, the
            // button is enabled from the start.
            binding.confirmButton.setEnabled(false);
            agreeRow.addView(binding.checkBox);
            agreeRow.addView(binding.checkLabel);
            layout.addView(agreeRow);
        }
        // Added last, so the confirm button sits below the device list and the agreement row.
        layout.addView(binding.confirmButton);
        setContentView(layout);
    }

    /**
     * Both date tags share one text; any tag not listed gets the too-many-devices text, with value
     * at its start.
     */
    static String message(String tag, String value) {
        switch (tag) {
            case "RELEASE_NOT_YET":
            case "VOICECARD_SPECIAL_DATE":
                return "Not released yet. Available from " + value + ".";
            case "NO_EXIST_EMAIL":
                return "No account uses " + value + ". Join with this email?";
            case "OTHER_DEVICE_LOGOUT":
                return "You are logged in on another device. It will be logged out.";
            case "NOT_SUPPORTED_LINK":
                return "This link is not supported.";
            default:
                return value + ", this account has too many devices. Pick one to remove.";
        }
    }

    /** Confirming passes the picked device number (0 for none) to the callback, then closes. */
    public static final class ConfirmClick implements View.OnClickListener {
        public final ReleaseNotYetDialog dialog;

        public ConfirmClick(ReleaseNotYetDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            RadioGroup group = dialog.binding.deviceGroup;
            // -1 is RadioGroup's value for nothing checked, so both no group and no pick pass 0.
            int which = group == null || group.getCheckedRadioButtonId() == -1 ? 0 : group.getCheckedRadioButtonId();
            if (dialog.callback instanceof DialogInterface.OnClickListener) {
                ((DialogInterface.OnClickListener) dialog.callback).onClick(dialog, which);
            } else if (dialog.callback instanceof Runnable) {
                ((Runnable) dialog.callback).run();
            }
            // Dismissal follows the callback and happens for every callback type, including an
            // ignored one.
            dialog.dismiss();
        }
    }
}
