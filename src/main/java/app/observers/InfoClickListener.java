/*
 * One click handler shared by several screens, in which kind chooses the action and owner, item
 * and extra hold what that action works on. The three-argument constructor fills owner and item
 * and leaves extra null. The four-argument one takes a check box as item and a dialog as extra,
 * which is what kind 0 needs. Each case casts its fields to fixed types, so a listener built with
 * mismatched fields fails with a ClassCastException at click time.
 */
package app.observers;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.adapter.InfoItem;
import app.adapter.MixedListAdapter;
import app.adapter.OptionHolder;
import app.adapter.PlaylistViewHolder;
import app.binding.PlayerMenuBinding;
import app.preferences.PreferenceStore;

import io.zenderen.zenderen.models.OptionItem;
import io.zenderen.zenderen.models.PlaylistItem;

/**
 * kind 0: the register info's text area closes it (a ticked box hides it for good); 5: a playlist row's check box; 6: a picked option;
 * 8: an info row shows or hides its description; 12: closes the player's sleep timer menu.
 */
public final class InfoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object extra;

    public InfoClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = null;
    }

    public InfoClickListener(Object owner, CheckBox checkBox, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = checkBox;
        this.extra = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // A ticked box keeps the register info from showing again.
                if (((CheckBox) item).isChecked()) {
                    // apply updates the preferences in memory at once and writes to disk in the
                    // background; the dialog is dismissed right after without waiting for the
                    // write.
                    PreferenceStore.preferences.edit().putBoolean("IS_IGNORED_ALBUMREGISTER", true).apply();
                }
                ((Dialog) extra).dismiss();
                return;
            case 5:
                ((PlaylistItem) item).checked = ((CheckBox) view).isChecked();
                return;
            case 6: {
                OptionHolder holder = (OptionHolder) owner;
                OptionItem option = (OptionItem) item;
                // The id is stored before g() and the listener run, so anything they read from
                // selectedId already holds the new pick.
                holder.owner.selectedId = option.id;
                holder.owner.g();
                holder.owner.listener.accept(option);
                return;
            }
            case 8: {
                InfoItem info = (InfoItem) item;
                // Flips the flag and then calls g() on the adapter; a second click flips it back.
                info.showDescription = !info.showDescription;
                ((MixedListAdapter) owner).g();
                return;
            }
            default: {
                // Kind 12 and any other unlisted kind end here: the binding's y is removed from
                // its parent view group.
                View menu = ((PlayerMenuBinding) item).y;
                ((ViewGroup) menu.getParent()).removeView(menu);
            }
        }
    }
}
