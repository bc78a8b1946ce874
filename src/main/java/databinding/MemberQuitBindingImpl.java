/*
 * Shows the bound member's email in member_text when bindings run. The member is set through the
 * public field, and updateMemberRegistration only compares it by reference.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.AlbumModel;

/** Withdrawal screen showing the bound member. */
public class MemberQuitBindingImpl extends MemberQuitBinding {
    public AlbumModel member;
    private final TextView memberText;

    public MemberQuitBindingImpl(View root) {
        super(root);
        memberText = root.findViewById(R.id.member_text);
    }

    /** updateRegistration: true when another member is bound. */
    public boolean updateMemberRegistration(AlbumModel member) {
        return this.member != member;
    }

    @Override
    protected void executeBindings() {
        // With no member bound, the text is left as it was rather than cleared.
        if (member != null) {
            memberText.setText(member.email);
        }
    }
}
