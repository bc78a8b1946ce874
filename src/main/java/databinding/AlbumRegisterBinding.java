/*
 * Binds the album register screen, resolving every child view by id in the constructor and storing
 * each one in a final field. The toolbar is an included layout, so it is wrapped in its own
 * HeaderBinding rather than kept as a plain View. Fields typed as View offer only visibility,
 * click and layout handling; those that need text, images, progress or constraints carry the
 * narrower widget type. Any id missing from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.HeaderBinding;
import io.zenderen.zenderen.R;

public class AlbumRegisterBinding extends androidx.databinding.ViewDataBinding {
    public final View actionButton;
    /**
     * Typed as ConstraintLayout, so callers can change this container's constraints without a
     * cast.
     */
    public final ConstraintLayout albumContainer;
    public final ImageView albumCover;
    public final ImageView appIconView;
    public final TextView appNameText;
    public final View backgroundView;
    public final View bannerView;
    public final View bottomButton;
    public final View contentView;
    public final View errorContainer;
    public final View errorDetail;
    public final View fadeTarget;
    public final TextView helpLink;
    public final ImageView logoView;
    public final TextView messageText;
    public final View moveBanner;
    public final View overlayView;
    /**
     * progressBar and progressLayout are separate lookups, so changing the visibility of one does
     * not change the other.
     */
    public final ProgressBar progressBar;
    public final View progressLayout;
    public final View registerButton;
    public final TextView registerLabelText;
    /**
     * The same object as the root passed to the superclass, kept in a public field for callers.
     */
    public final View root;
    public final ViewGroup rootLayout;
    public final ImageView statusIcon;
    public final HeaderBinding toolbar;
    public final TextView trackInfoText;

    public AlbumRegisterBinding(View root) {
        super(root);
        actionButton = root.findViewById(R.id.action_button);
        albumContainer = root.findViewById(R.id.album_container);
        albumCover = root.findViewById(R.id.album_cover);
        appIconView = root.findViewById(R.id.app_icon_view);
        appNameText = root.findViewById(R.id.app_name_text);
        backgroundView = root.findViewById(R.id.background_view);
        bannerView = root.findViewById(R.id.banner_view);
        bottomButton = root.findViewById(R.id.bottom_button);
        contentView = root.findViewById(R.id.content_view);
        errorContainer = root.findViewById(R.id.error_container);
        errorDetail = root.findViewById(R.id.error_detail);
        fadeTarget = root.findViewById(R.id.fade_target);
        helpLink = root.findViewById(R.id.help_link);
        logoView = root.findViewById(R.id.logo_view);
        messageText = root.findViewById(R.id.message_text);
        moveBanner = root.findViewById(R.id.move_banner);
        overlayView = root.findViewById(R.id.overlay_view);
        progressBar = root.findViewById(R.id.progress_bar);
        progressLayout = root.findViewById(R.id.progress_layout);
        registerButton = root.findViewById(R.id.register_button);
        registerLabelText = root.findViewById(R.id.register_label_text);
        this.root = root;
        rootLayout = root.findViewById(R.id.root_layout);
        statusIcon = root.findViewById(R.id.status_icon);
        // The view is looked up before wrapping, so HeaderBinding.bind receives whatever the
        // toolbar id resolves to, including null if the id is absent.
        toolbar = HeaderBinding.bind(root.findViewById(R.id.toolbar));
        trackInfoText = root.findViewById(R.id.track_info_text);
    }
}
