/*
 * Routes a checkbox or chip state change to one of several screens, chosen by the integer type
 * given at construction; target must be the object that type casts to, or the cast throws
 * ClassCastException. Types 0 and 1 run a row's click handler unless its fragment is refreshing,
 * and type 2 runs a playlist row callback. Types 3 to 5 enable a confirm button from an agreement
 * checkbox, type 6 toggles and stores a player setting, and any other type forwards to a chip's
 * own listener.
 */
package app.adapter;

import android.app.Activity;
import android.widget.CompoundButton;

import app.cardentry.AgreementDialog;
import app.cardentry.ReleaseNotYetDialog;
import com.google.android.material.chip.Chip;

import config.AppPreferences;
import utils.AppUtils;

import io.zenderen.zenderen.fragment.MemberQuitFragment;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.R;

public final class CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public CheckListener(int n, Object object) {
        type = n;
        target = object;
    }


    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (type) {
            case 0:
                AlbumTrackRowHolder trackHolder = (AlbumTrackRowHolder) target;
                // A change made while the fragment is refreshing is ignored here, though the
                // checkbox still shows its new state.
                if (!Boolean.valueOf(((MyAlbumDetailFragment) trackHolder.menuHandler.fragment).refreshing).booleanValue()) {
                    trackHolder.clickHandler.run();
                    return;
                }
                return;
            case 1:
                AlbumHolder albumHolder = (AlbumHolder) target;
                if (!Boolean.valueOf(albumHolder.menuHandler.fragment.refreshing).booleanValue()) {
                    albumHolder.clickHandler.run();
                    return;
                }
                return;
            case 2:
                ((PlaylistViewHolder) target).callback.run();
                return;
            case 3:
                AgreementDialog agreementDialog = (AgreementDialog) target;
                boolean agreeChecked = agreementDialog.binding.agreeCheckBox.isChecked();
                // The confirm button follows agreeCheckBox as read from the binding, so checking
                // it enables confirm and unchecking disables it again.
                AppUtils.setButtonEnabled((Activity) agreementDialog.context, agreementDialog.binding.confirmButton, agreeChecked);
                return;
            case 4:
                ReleaseNotYetDialog releaseNotYetDialog = (ReleaseNotYetDialog) target;
                boolean releaseChecked = releaseNotYetDialog.binding.checkBox.isChecked();
                releaseNotYetDialog.binding.checkLabel.setTextColor(releaseNotYetDialog.context.getColor(releaseChecked ? R.color.text_primary : R.color.text_disabled));
                AppUtils.setButtonEnabled((Activity) releaseNotYetDialog.context, releaseNotYetDialog.binding.confirmButton, releaseChecked);
                return;
            case 5:
                MemberQuitFragment memberQuitFragment = (MemberQuitFragment) target;
                // The label colour uses isChecked while the button uses agreeCheckBox, so the two
                // agree only when this listener is attached to that checkbox.
                memberQuitFragment.binding.agreeText.setTextColor(memberQuitFragment.activity.getColor(isChecked ? R.color.row_background : R.color.text_disabled));
                AppUtils.setButtonEnabled(memberQuitFragment.activity, memberQuitFragment.binding.confirmButton, memberQuitFragment.binding.agreeCheckBox.isChecked());
                return;
            case 6:
                PlayerVideoFragment playerVideoFragment = (PlayerVideoFragment) target;
                if (isChecked) {
                    playerVideoFragment.playerSettingEnabled = true;
                } else {
                    playerVideoFragment.playerSettingEnabled = false;
                }
                playerVideoFragment.applyPlayerSetting(playerVideoFragment.getPlayerSetting());
                AppPreferences preferences = AppPreferences.getInstance();
                boolean enabled = playerVideoFragment.playerSettingEnabled;
                // AppPreferences.playerSettingEnabled is a static field; getInstance() and
                // getClass() here only raise a NullPointerException if no instance is returned.
                preferences.getClass();
                AppPreferences.playerSettingEnabled = enabled;
                return;
            default:
                // The default type expects a Chip target; if its C listener is null, the change is
                // dropped.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) target).C;
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                    return;
                }
                return;
        }
    }
}
