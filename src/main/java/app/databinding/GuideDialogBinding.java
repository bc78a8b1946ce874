/*
 * Finds the guide dialog's message text and its cancel, close and OK buttons by id once; the
 * buttons are plain Views, so only clicks and visibility are reachable without a cast.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class GuideDialogBinding extends androidx.databinding.ViewDataBinding {
    public final View cancelButton;
    public final View closeButton;
    public final TextView messageText;
    public final View okButton;

    public GuideDialogBinding(View root) {
        super(root);
        cancelButton = root.findViewById(R.id.cancel_button);
        closeButton = root.findViewById(R.id.close_button);
        messageText = root.findViewById(R.id.message_text);
        okButton = root.findViewById(R.id.ok_button);
    }
}
