/*
 * Extends the login binding with an AlbumModel. executeBindings pushes the model's email and
 * password into the inputs, and the text watchers on both inputs call onInputChanged to copy them
 * back.
 */
package bindings;

import android.view.View;

import app.cardentry.TextChangeWatcher;
import holder.InverseBindingListener;
import io.zenderen.zenderen.models.AlbumModel;

/** Login form bound two-way to the login request. */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements InverseBindingListener {
    public AlbumModel model;

    public FragmentLoginBindingImpl(View root) {
        super(root);
        emailInput.addTextChangedListener(new TextChangeWatcher(2, this));
        passwordInput.addTextChangedListener(new TextChangeWatcher(2, this));
    }

    /** updateRegistration: true when another model is bound. */
    public boolean registerModel(AlbumModel model) {
        // This only compares; model is not assigned here, so the caller must set it.
        return this.model != model;
    }

    @Override
    protected void executeBindings() {
        // With no model bound, the inputs keep their current text.
        if (model == null) {
            return;
        }
        setText(emailInput, model.email);
        setText(passwordInput, model.password);
    }

    /** Two-way binding: the inputs are copied back into the bound model. */
    @Override
    public void onInputChanged() {
        // Both fields are copied on any change, so typing in one also refreshes the other in the
        // model.
        if (model == null || writing) {
            return;
        }
        model.email = emailInput.getText().toString();
        model.password = passwordInput.getText().toString();
    }
}
