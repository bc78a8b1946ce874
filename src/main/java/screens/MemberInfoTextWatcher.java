/*
 * Reacts after each edit of a profile text field. Kind 0 copies the nickname into memberInfo and
 * refreshes the save button; every other kind updates the clear button and the changed flag.
 */
package screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import io.zenderen.zenderen.fragment.MemberInfoFragment;

/** Copies the typed nickname (0) or name (1) into the member info and refreshes the save button. */
public final class MemberInfoTextWatcher implements TextWatcher {
    public final MemberInfoFragment fragment;
    public final int kind;

    public MemberInfoTextWatcher(MemberInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits that happen before memberInfo is loaded are ignored.
        if (fragment.memberInfo == null) return;
        if (kind == 0) {
            fragment.memberInfo.nickname = s.toString();
            fragment.updateSaveButton();
        } else {
            // The clear button shows only while there is text. changed is recomputed on every
            // edit, so typing "Kim" over an original "Kim" leaves it false.
            fragment.binding.nameClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            fragment.changed = !s.toString().equals(fragment.originalName);
        }
    }
}
