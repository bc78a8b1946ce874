/*
 * Binds the card entry form: two text inputs, each with its own underline view, a close control
 * and a register button. Every view is resolved by id once in the constructor, and an absent id
 * leaves its field null.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;

public class CardEntryBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatEditText cardNumberInput;
    public final View cardNumberUnderline;
    public final View closeButton;
    public final AppCompatEditText codeInput;
    public final View codeUnderline;
    /**
     * Typed as MaterialButton, so callers can set its enabled state or styling directly.
     */
    public final MaterialButton registerButton;
    public final View root;

    public CardEntryBinding(View root) {
        super(root);
        cardNumberInput = root.findViewById(R.id.card_number_input);
        cardNumberUnderline = root.findViewById(R.id.card_number_underline);
        closeButton = root.findViewById(R.id.close_button);
        codeInput = root.findViewById(R.id.code_input);
        codeUnderline = root.findViewById(R.id.code_underline);
        registerButton = root.findViewById(R.id.register_button);
        this.root = root;
    }
}
