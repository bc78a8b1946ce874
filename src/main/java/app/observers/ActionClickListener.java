/*
 * Handles a click in one of four places, chosen by kind. The three constructors store the owner
 * screen, the dialog to close and the picked row's index, and onClick casts the owner back to the
 * screen that kind names. The cast works only when the constructor and kind agree; for example,
 * kind 2 needs the JoinFragment01 constructor, and kinds 0 and 1 need the archive one.
 */
package app.observers;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.activity.ArchiveDetailActivity;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.models.ProfileOption;
import io.zenderen.zenderen.models.SelectOption;

/**
 * kind 0: an archive's owner row returns the owner to the list that opened it; 1: leaves the
 * archive; 2: a country picked in the join sheet; 3: a country picked in the member info sheet.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final DialogInterface dialog;
    public final int index;
    public final int kind;

    /**
     * The archive constructor: no dialog and index -1, since kinds 0 and 1 use neither.
     */
    public ActionClickListener(ArchiveDetailActivity activity, int kind) {
        this.owner = activity;
        this.dialog = null;
        this.index = -1;
        this.kind = kind;
    }

    public ActionClickListener(JoinFragment01 fragment, DialogInterface sheet, int index, int kind) {
        this.owner = fragment;
        this.dialog = sheet;
        this.index = index;
        this.kind = kind;
    }

    public ActionClickListener(MemberInfoFragment fragment, int index, DialogInterface dialog, int kind) {
        this.owner = fragment;
        this.dialog = dialog;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Returns the archive's owner as an artist result (viewtype "ARTIST", artistNo,
            // artistName) with RESULT_OK, then finishes, so the calling screen receives it.
            case 0: {
                ArchiveDetailActivity activity = (ArchiveDetailActivity) owner;
                Intent result = new Intent();
                result.putExtra("viewtype", "ARTIST");
                result.putExtra("artistNo", activity.archive.ownerSeq);
                result.putExtra("artistName", activity.archive.ownerName);
                activity.setResult(ArchiveDetailActivity.RESULT_OK, result);
                activity.finish();
                return;
            }
            // Leaves the archive screen as Back would.
            case 1:
                ((ArchiveDetailActivity) owner).onBackPressed();
                return;
            case 2: {
                JoinFragment01 fragment = (JoinFragment01) owner;
                // index picks the row in selectedItems; its code goes into the join form and its
                // name into the country field, and then the sheet closes.
                SelectOption option = (SelectOption) fragment.selectedItems.get(index);
                fragment.joinForm.countryCode = option.getCode();
                fragment.binding.countryInput.setText(option.getName());
                dialog.dismiss();
                return;
            }
            // Any kind other than 0, 1 or 2 lands here and expects the MemberInfoFragment
            // constructor.
            default: {
                MemberInfoFragment fragment = (MemberInfoFragment) owner;
                ProfileOption option = (ProfileOption) fragment.pendingItems.get(index);
                fragment.memberInfo.profileCode = option.getCode();
                // The label is written only when countryButton is a TextView; the code and the
                // save button are updated either way.
                if (fragment.binding.countryButton instanceof TextView) {
                    fragment.binding.countryButton.setText(option.getLabel());
                }
                // Runs after the code is stored, so updateSaveButton sees the new profile code.
                fragment.updateSaveButton();
                dialog.dismiss();
            }
        }
    }
}
