/*
 * Resolves every view of the main layout once, in the constructor, into public final fields that
 * the activity reads instead of calling findViewById itself. Plain views are looked up by id; the
 * drawer content, list layout and shop menu are included layouts, so their root views are found
 * first and handed to the bind methods of their own binding classes, which expose the views
 * inside. Because the fields are final, a binding describes one inflated layout for its whole
 * lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import bindings.DrawerContentBinding;
import bindings.ListLayoutBinding;
import bindings.ShopMenuBinding;
import bottomnav.BottomNavView;
import io.zenderen.zenderen.R;
import ru.nikartm.support.ImageBadgeView;

/** Binding of the main activity layout (ac_main_layout); FragmentBinding is its generated subclass. */
public class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    public final ImageBadgeView badgeView;
    public final BottomNavView bottomNavigation;
    public final View container;
    public final View content;
    public final CoordinatorLayout coordinator;
    public final DrawerContentBinding drawerContent;
    public final DrawerLayout drawerLayout;
    public final View faqButton;
    public final View inquiryButton;
    public final ListLayoutBinding layout;
    public final View logoutButton;
    public final View menuButton;
    public final View miniPlayer;
    public final View noticeButton;
    public final View privacyButton;
    public final View profileButton;
    public final View root;
    public final View searchButton;
    public final View settingsButton;
    public final ShopMenuBinding shopMenu;
    public final View termsButton;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    public ActivityMainBinding(View root) {
        super(root);
        badgeView = root.findViewById(R.id.badge_view);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
        container = root.findViewById(R.id.container);
        content = root.findViewById(R.id.content);
        coordinator = root.findViewById(R.id.coordinator);
        // An included layout, so the drawer's inner views are reached through drawerContent, not
        // through fields of this class.
        drawerContent = DrawerContentBinding.bind(root.findViewById(R.id.drawer_content));
        drawerLayout = root.findViewById(R.id.drawer_layout);
        faqButton = root.findViewById(R.id.faq_button);
        inquiryButton = root.findViewById(R.id.inquiry_button);
        // The field is named layout but is bound from the view with id layout_list.
        layout = ListLayoutBinding.bind(root.findViewById(R.id.layout_list));
        logoutButton = root.findViewById(R.id.logout_button);
        menuButton = root.findViewById(R.id.menu_button);
        miniPlayer = root.findViewById(R.id.mini_player);
        noticeButton = root.findViewById(R.id.notice_button);
        privacyButton = root.findViewById(R.id.privacy_button);
        profileButton = root.findViewById(R.id.profile_button);
        // root is the same view passed to the superclass constructor, kept here for direct access.
        this.root = root;
        searchButton = root.findViewById(R.id.search_button);
        settingsButton = root.findViewById(R.id.settings_button);
        shopMenu = ShopMenuBinding.bind(root.findViewById(R.id.shop_menu));
        termsButton = root.findViewById(R.id.terms_button);
        titleText = root.findViewById(R.id.title_text);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
