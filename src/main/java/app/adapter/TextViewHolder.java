/*
 * Looks up the title, description and indicator views once, when the holder is built, so binding a
 * row later only reads these fields. Any id missing from the row layout leaves its field null.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

/** An info row: title, description and the indicator beside it. */
public final class TextViewHolder extends recycler.HolderBase {
    public final View rootView;
    public final TextView titleText;
    public final TextView descriptionText;
    public final View descriptionIndicator;

    public TextViewHolder(View view) {
        super(view);
        rootView = view;
        titleText = view.findViewById(R.id.title_text);
        descriptionText = view.findViewById(R.id.description_text);
        descriptionIndicator = view.findViewById(R.id.description_indicator);
    }
}
