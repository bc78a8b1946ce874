/*
 * Click handler for a QrResultDialog that shows popups. Tag 0 records the shown popups' codes as
 * closed for today in preferences and then dismisses; any other tag only dismisses.
 */
package app.cardentry;

import session.DeviceInfo;
import app.preferences.PreferenceStore;
import strings.StringUtils;
import app.text.Strings;

import io.zenderen.zenderen.models.PopupItem;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class PopupCloseListener implements View.OnClickListener {
    public final QrResultDialog owner;
    public final int tag;

    public PopupCloseListener(QrResultDialog owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0: {
                // Store today's date followed by the codes of the shown popups as closed
                QrResultDialog dialog = owner;
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                DeviceInfo.ensureLoaded();
                String expiration;
                // An existing list counts only when it starts with today's date; a list from an
                // earlier day is dropped and restarted as the date followed by _/.
                if (PreferenceStore.prefs.getString("closed_popup_list", "").startsWith(dateStr)) {
                    DeviceInfo.ensureLoaded();
                    expiration = PreferenceStore.prefs.getString("closed_popup_list", "");
                } else {
                    expiration = Strings.append(dateStr, "_/");
                }
                // dialog.payload must hold an ArrayList of PopupItem; any other element type
                // throws ClassCastException inside the loop.
                for (PopupItem item : (ArrayList<PopupItem>) dialog.payload) {
                    // Each code is added through Strings.join with a / separator, so codes A and B
                    // extend the stored string by A and then B.
                    expiration = Strings.join(StringUtils.normalize(expiration), item.code, "/");
                }
                DeviceInfo.ensureLoaded();
                // The list is saved in a single write after all codes are appended, and only then
                // is the dialog dismissed.
                PreferenceStore.prefs.edit().putString("closed_popup_list", expiration).apply();
                dialog.dismiss();
                return;
            }
            case 1:
            default: {
                owner.dismiss();
            }
        }
    }
}
