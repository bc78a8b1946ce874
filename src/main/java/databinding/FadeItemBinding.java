/*
 * Resolves two child views by id once; no root is kept, and a missing id leaves its field null.
 */
package databinding;

import android.view.View;

import io.zenderen.zenderen.R;

public class FadeItemBinding extends androidx.databinding.ViewDataBinding {
    public final View primaryView;
    public final View secondaryView;

    public FadeItemBinding(View root) {
        super(root);
        primaryView = root.findViewById(R.id.primary_view);
        secondaryView = root.findViewById(R.id.secondary_view);
    }
}
