/*
 * Finds the confirm dialog's close button, text and retry button once by id; only the text is
 * typed as a TextView, and the two buttons are plain Views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class ConfirmDialogBinding extends androidx.databinding.ViewDataBinding {
    public final View closeButton;
    public final TextView confirmText;
    public final View retryButton;

    public ConfirmDialogBinding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.close_button);
        confirmText = root.findViewById(R.id.confirm_text);
        retryButton = root.findViewById(R.id.retry_button);
    }
}
