/*
 * Focus listener that paints an input's underline in the accent color while it has focus and in
 * the underline color otherwise; type 0 targets the card number, any other type the code field.
 */
package app.cardentry;

import android.view.View;
import io.zenderen.zenderen.R;

public final class FocusHandler implements View.OnFocusChangeListener {
    public final int type;
    public final CardEntryFragment fragment;

    public FocusHandler(CardEntryFragment fmt, int type) {
        this.type = type;
        this.fragment = fmt;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                CardEntryFragment cardFmt = this.fragment;
                // requireContext throws if the fragment is no longer attached when focus changes.
                cardFmt.binding.cardNumberUnderline.setBackgroundColor(cardFmt.requireContext().getColor(hasFocus ? R.color.accent : R.color.underline));
                return;
            default:
                CardEntryFragment cardFmt2 = this.fragment;
                cardFmt2.binding.codeUnderline.setBackgroundColor(cardFmt2.requireContext().getColor(hasFocus ? R.color.accent : R.color.underline));
                return;
        }
    }
}
