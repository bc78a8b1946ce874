/*
 * Keeps a JoinForm and five text inputs in step in both directions. executeBindings writes the
 * form's fields into the inputs, and any text change in an input calls onInputChanged, which
 * copies all five inputs back into the form. The form is swapped by assigning the public field; E
 * only reports whether a given form differs from the current one.
 */
package databinding;

import android.view.View;

import app.cardentry.TextChangeWatcher;
import holder.InverseBindingListener;
import io.zenderen.zenderen.models.JoinForm;

/** Join form bound two-way to the JoinForm. */
public class Join01BindingImpl extends Join01Binding implements InverseBindingListener {
    public JoinForm form;

    public Join01BindingImpl(View root) {
        super(root);
        emailInput.addTextChangedListener(new TextChangeWatcher(2, this));
        editName.addTextChangedListener(new TextChangeWatcher(2, this));
        passwordInput.addTextChangedListener(new TextChangeWatcher(2, this));
        editPasswordConfirm.addTextChangedListener(new TextChangeWatcher(2, this));
        nicknameInput.addTextChangedListener(new TextChangeWatcher(2, this));
    }

    /** updateRegistration: true when another form is bound. */
    public boolean E(JoinForm form) {
        // Compares by reference, so an equal but separate JoinForm counts as different. Passing
        // the bound instance, or null while none is bound, returns false.
        return this.form != form;
    }

    @Override
    protected void executeBindings() {
        if (form == null) {
            return;
        }
        setText(emailInput, form.email);
        setText(editName, form.name);
        setText(passwordInput, form.password);
        setText(editPasswordConfirm, form.passwordConfirm);
        setText(nicknameInput, form.nickname);
    }

    /** Two-way binding: the inputs are copied back into the bound form. */
    @Override
    public void onInputChanged() {
        // Any single edit copies every field, so the form matches all five inputs at once; nothing
        // is copied while writing is set or no form is bound.
        if (form == null || writing) {
            return;
        }
        form.email = emailInput.getText().toString();
        form.name = editName.getText().toString();
        form.password = passwordInput.getText().toString();
        form.passwordConfirm = editPasswordConfirm.getText().toString();
        form.nickname = nicknameInput.getText().toString();
    }
}
