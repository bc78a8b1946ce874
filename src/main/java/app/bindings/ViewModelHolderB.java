/*
 * Keeps the member info inputs and the bound AlbumModel in step both ways. executeBindings writes
 * the member's four fields into the inputs. All four inputs get a TextChangeWatcher of kind 2
 * targeting this object, and onInputChanged copies the texts back into the member. Input changes
 * are not copied while writing is set or while no member is bound.
 */
package app.bindings;

import android.view.View;

import app.cardentry.TextChangeWatcher;
import bindings.MemberInfoBinding;
import holder.InverseBindingListener;
import io.zenderen.zenderen.models.AlbumModel;

/** Member info screen bound two-way to the member. */
public class ViewModelHolderB extends MemberInfoBinding implements InverseBindingListener {
    public AlbumModel member;

    public ViewModelHolderB(View root) {
        super(root);
        emailInput.addTextChangedListener(new TextChangeWatcher(2, this));
        nicknameInput.addTextChangedListener(new TextChangeWatcher(2, this));
        passwordInput.addTextChangedListener(new TextChangeWatcher(2, this));
        passwordConfirmInput.addTextChangedListener(new TextChangeWatcher(2, this));
    }

    /** updateRegistration: true when another member is bound. */
    public boolean setMember(AlbumModel member) {
        return this.member != member;
    }

    public void notifyBindingChanged() {
        a();
    }

    public void requestRebind() {
        B();
    }

    @Override
    protected void executeBindings() {
        // Nothing is written until a member is set, so the inputs keep whatever text they have.
        if (member == null) {
            return;
        }
        setText(emailInput, member.email);
        setText(nicknameInput, member.nickname);
        setText(passwordInput, member.password);
        setText(passwordConfirmInput, member.passwordConfirm);
    }

    /** Two-way binding: the inputs are copied back into the bound member. */
    @Override
    public void onInputChanged() {
        // With no member there is nowhere to copy to; while writing is set, input changes are not
        // copied back.
        if (member == null || writing) {
            return;
        }
        // All four inputs are copied at once, so whichever one changed, the member ends up with
        // the current text of every field.
        member.email = emailInput.getText().toString();
        member.nickname = nicknameInput.getText().toString();
        member.password = passwordInput.getText().toString();
        member.passwordConfirm = passwordConfirmInput.getText().toString();
    }
}
