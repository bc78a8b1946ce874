/*
 * Holds the views of a settings layout: switches, size labels, cache and media clear buttons,
 * account buttons, policy links and two notification layouts. Each field is found once by id in
 * the constructor. Two of the size fields alias one label, so a change made through either shows
 * through the other.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import io.zenderen.zenderen.R;

public class SettingBinding extends androidx.databinding.ViewDataBinding {
    public final View accountLayout;
    /**
     * The four switches are typed as SwitchCompat, so their checked state is read and set through
     * these fields.
     */
    public final SwitchCompat autoPlaySwitch;
    public final View backButton;
    public final TextView cacheSizeText;
    public final View clearCacheButton;
    public final View clearMediaButton;
    public final View contentLayout;
    public final SwitchCompat downloadNetworkSwitch;
    public final TextView imageCacheSizeText;
    public final View loginButton;
    public final View logoutButton;
    public final SwitchCompat marketingSwitch;
    public final TextView mediaSizeText;
    /**
     * Both notification layouts are resolved together; this binding does not pick which one is
     * visible.
     */
    public final View notificationOffLayout;
    public final View notificationOnLayout;
    public final View privacyButton;
    public final TextView privacyText;
    public final SwitchCompat pushSwitch;
    public final View termsButton;
    public final TextView termsText;

    public SettingBinding(View root) {
        super(root);
        accountLayout = root.findViewById(R.id.account_layout);
        autoPlaySwitch = root.findViewById(R.id.auto_play_switch);
        backButton = root.findViewById(R.id.back_button);
        // Clearing the media writes its new size here: the media size label.
        cacheSizeText = root.findViewById(R.id.media_size_text);
        clearCacheButton = root.findViewById(R.id.clear_cache_button);
        clearMediaButton = root.findViewById(R.id.clear_media_button);
        contentLayout = root.findViewById(R.id.content_layout);
        downloadNetworkSwitch = root.findViewById(R.id.download_network_switch);
        // imageCacheSizeText has its own id, separate from the shared media size label.
        imageCacheSizeText = root.findViewById(R.id.image_cache_size_text);
        loginButton = root.findViewById(R.id.login_button);
        logoutButton = root.findViewById(R.id.logout_button);
        marketingSwitch = root.findViewById(R.id.marketing_switch);
        // Resolves media_size_text just as cacheSizeText does, so both fields are the same
        // TextView, and the last setText through either one wins.
        mediaSizeText = root.findViewById(R.id.media_size_text);
        notificationOffLayout = root.findViewById(R.id.notification_off_layout);
        notificationOnLayout = root.findViewById(R.id.notification_on_layout);
        privacyButton = root.findViewById(R.id.privacy_button);
        privacyText = root.findViewById(R.id.privacy_text);
        pushSwitch = root.findViewById(R.id.push_switch);
        termsButton = root.findViewById(R.id.terms_button);
        termsText = root.findViewById(R.id.terms_text);
    }
}
