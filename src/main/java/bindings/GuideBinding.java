/*
 * Guide screen binding: a close button and content text found by id, with the root view itself
 * kept as root.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class GuideBinding extends androidx.databinding.ViewDataBinding {
    public final View closeButton;
    public final TextView contentText;
    public final View root;

    public GuideBinding(View root) {
        super(root);
        closeButton = root.findViewById(R.id.close_button);
        contentText = root.findViewById(R.id.content_text);
        this.root = root;
    }
}
