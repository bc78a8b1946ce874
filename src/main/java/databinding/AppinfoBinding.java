/*
 * Binds the app info screen: row layouts, an upgrade row with an icon and text, a badge view and a
 * version TextView, each found by id once in the constructor. Only the two TextViews are typed
 * narrowly; everything else is a plain View.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class AppinfoBinding extends androidx.databinding.ViewDataBinding {
    public final View licenseLayout;
    public final View newBadgeView;
    public final View privacyLayout;
    public final View root;
    public final View termsLayout;
    public final View upgradeIconView;
    public final View upgradeLayout;
    public final TextView upgradeTextView;
    public final TextView versionTextView;

    public AppinfoBinding(View root) {
        super(root);
        licenseLayout = root.findViewById(R.id.license_layout);
        newBadgeView = root.findViewById(R.id.new_badge_view);
        privacyLayout = root.findViewById(R.id.privacy_layout);
        this.root = root;
        termsLayout = root.findViewById(R.id.terms_layout);
        upgradeIconView = root.findViewById(R.id.upgrade_icon_view);
        upgradeLayout = root.findViewById(R.id.upgrade_layout);
        upgradeTextView = root.findViewById(R.id.upgrade_text_view);
        // Null if the layout has no version_text_view, in which case setting text through this
        // field throws.
        versionTextView = root.findViewById(R.id.version_text_view);
    }
}
