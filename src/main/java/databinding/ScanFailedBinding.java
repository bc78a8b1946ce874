/*
 * Holds the two action buttons of a scan failure layout, looked up once by id from the root.
 */
package databinding;

import android.view.View;

import io.zenderen.zenderen.R;

public class ScanFailedBinding extends androidx.databinding.ViewDataBinding {
    public final View primaryButton;
    public final View secondaryButton;

    public ScanFailedBinding(View root) {
        super(root);
        primaryButton = root.findViewById(R.id.primary_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
    }
}
