/*
 * Binds only the header layout, looked up by id; the layout's other views are not reachable
 * through this binding.
 */
package databinding;

import android.view.View;

import io.zenderen.zenderen.R;

public class IntroBinding extends androidx.databinding.ViewDataBinding {
    public final View headerLayout;

    public IntroBinding(View root) {
        super(root);
        headerLayout = root.findViewById(R.id.header_layout);
    }
}
