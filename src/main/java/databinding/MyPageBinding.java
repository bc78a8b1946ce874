/*
 * Holds typed references to the views of one inflated page layout; each view is found once by id
 * in the constructor and kept in a final field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public class MyPageBinding extends androidx.databinding.ViewDataBinding {
    public final TextView countText;
    public final View faqMenu;
    public final View inquiryMenu;
    /**
     * The logged-in and logged-out layouts are always resolved together; the binding itself does
     * not choose which one is shown.
     */
    public final View loggedInLayout;
    public final View loggedOutLayout;
    public final View loginMenu;
    public final View logoutMenu;
    public final View myAlbumMenu;
    public final TextView nicknameText;
    public final View noticeMenu;
    public final View profileEditMenu;
    /**
     * profileImage and profileImageView use different ids, so they are two separate image views.
     */
    public final ImageView profileImage;
    public final ImageView profileImageView;
    public final View root;
    public final View settingsMenu;
    public final View termsMenu;
    public final View versionMenu;

    public MyPageBinding(View root) {
        super(root);
        countText = root.findViewById(R.id.count_text);
        faqMenu = root.findViewById(R.id.faq_menu);
        inquiryMenu = root.findViewById(R.id.inquiry_menu);
        loggedInLayout = root.findViewById(R.id.logged_in_layout);
        loggedOutLayout = root.findViewById(R.id.logged_out_layout);
        loginMenu = root.findViewById(R.id.login_menu);
        logoutMenu = root.findViewById(R.id.logout_menu);
        myAlbumMenu = root.findViewById(R.id.my_album_menu);
        nicknameText = root.findViewById(R.id.nickname_text);
        noticeMenu = root.findViewById(R.id.notice_menu);
        profileEditMenu = root.findViewById(R.id.profile_edit_menu);
        profileImage = root.findViewById(R.id.profile_image);
        profileImageView = root.findViewById(R.id.profile_image_view);
        // root is kept as given rather than looked up, so it is never null once construction gets
        // this far, because the lookups above would already have thrown on a null root.
        this.root = root;
        settingsMenu = root.findViewById(R.id.settings_menu);
        termsMenu = root.findViewById(R.id.terms_menu);
        versionMenu = root.findViewById(R.id.version_menu);
    }
}
