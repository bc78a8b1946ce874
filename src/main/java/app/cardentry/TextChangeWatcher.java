/*
 * Text watcher reused across screens, with type deciding both the target and the work. Type 0
 * adjusts the letter spacing of the card number field as it changes and then updates the register
 * button. Type 1 updates the next button of the reset password screen, and type 2 asks an
 * InverseBindingListener to update. Any other type drives a SearchView and filters its suggestion
 * list.
 */
package app.cardentry;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;

import com.google.gson.internal.sql.AppHelper;

import io.zenderen.zenderen.fragment.ResetPasswordFragment02;

import java.util.Objects;

import holder.InverseBindingListener;
import databinding.CardEntryBinding;
import databinding.ResetPassword02Binding;
import search.QueryListener;
import suggestions.SuggestionHelper;
import utils.AppUtils;

// Shared text watcher; the type selects the target and what is done with it
public final class TextChangeWatcher implements TextWatcher {
    public final int type;
    public final Object target;

    /**
     * Every type returns here without doing anything before a change.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    /**
     * The target must match the type: CardEntryFragment for 0, ResetPasswordFragment02 for 1,
     * InverseBindingListener for 2, SearchView otherwise. A mismatch throws ClassCastException.
     */
    public TextChangeWatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Spacing is -0.05 when the field is empty and 0 otherwise: empty text gives -0.05, and
        // after typing 4 it becomes 0.
        float letterSpacing = 0.0f;
        switch (this.type) {
            case 0:
                AppCompatEditText editText = ((CardEntryFragment) this.target).binding.cardNumberInput;
                if (Objects.requireNonNull(editText.getText()).toString().isEmpty()) {
                    letterSpacing = -0.05f;
                }
                editText.setLetterSpacing(letterSpacing);
                return;
            case 1:
                return;
            case 2:
                InverseBindingListener callback = (InverseBindingListener) this.target;
                // A null callback is ignored.
                if (callback != null) {
                    callback.requestUpdate();
                    return;
                }
                return;
            default:
                SearchView searchView = (SearchView) this.target;
                Editable query = searchView.J.getText();
                searchView.v0 = query;
                boolean isEmpty = TextUtils.isEmpty(query);
                searchView.x(!isEmpty);
                // 8 and 0 are the View.GONE and View.VISIBLE constants; visibility becomes 0 only
                // when the condition below holds with an empty query.
                int visibility = 8;
                if (searchView.t0 && !searchView.m0 && isEmpty) {
                    searchView.O.setVisibility(8);
                    visibility = 0;
                }
                searchView.Q.setVisibility(visibility);
                searchView.t();
                searchView.w();
                // Suggestions are filtered only when a listener is set and the text differs from
                // the value saved at the end of the previous call.
                if (searchView.h0 != null && !TextUtils.equals(s, searchView.u0)) {
                    QueryListener queryListener = searchView.h0;
                    String string = s.toString();
                    // The listener must be a SuggestionHelper whose list has an ArrayAdapter, or
                    // the casts throw.
                    SuggestionHelper suggestionHelper = (SuggestionHelper) queryListener;
                    suggestionHelper.getClass();
                    // An empty string filters with null, which makes an ArrayAdapter filter show
                    // its full list again.
                    if (TextUtils.isEmpty(string)) {
                        ((ArrayAdapter) suggestionHelper.listView.getAdapter()).getFilter().filter((CharSequence) null);
                    } else {
                        ((ArrayAdapter) suggestionHelper.listView.getAdapter()).getFilter().filter(string);
                    }
                }
                // Saved so the next call can tell whether the text really changed.
                searchView.u0 = s.toString();
                return;
        }
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                CardEntryFragment fragment = (CardEntryFragment) this.target;
                Activity activity = fragment.activity;
                CardEntryBinding binding = fragment.binding;
                // The register button's state follows the card number text only, checked by
                // AppHelper.hasText.
                AppUtils.updateButtonState(activity, binding.registerButton, AppHelper.hasText(Objects.requireNonNull(binding.cardNumberInput.getText()).toString()));
                return;
            case 1:
                ResetPasswordFragment02 resetPasswordFragment02 = (ResetPasswordFragment02) this.target;
                Activity resetActivity = resetPasswordFragment02.activity;
                ResetPassword02Binding resetBinding = resetPasswordFragment02.binding;
                // The next button's state follows the password text.
                AppUtils.updateButtonState(resetActivity, resetBinding.nextButton, AppHelper.hasText(Objects.requireNonNull(resetBinding.passwordInput.getText()).toString()));
                return;
            // Types 2 and above do nothing after a change.
            default:
                return;
        }
    }
}
