/*
 * Caches the album register screen's views from one root, each found once by id. It exposes the
 * album image, background, track info and a constraint layout around the album. It also holds
 * separate loading, error and album-info layouts, and a bridge row with icon, app name, message
 * and action. Nothing is shown, hidden or filled here; the owner sets visibility and content.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.zenderen.zenderen.R;

public class FragmentAlbumRegisterBinding extends androidx.databinding.ViewDataBinding {
    public final View btnBridge;
    public final View btnRegister;
    public final ConstraintLayout constraintAlbum;
    public final ImageView imgAlbum;
    public final ImageView imgBackground;
    public final ImageView imgBridgeIcon;
    public final View layoutAlbumInfo;
    public final View layoutDownloadInfo;
    public final View layoutError;
    public final View layoutLoading;
    public final View root;
    public final TextView txtBridgeAction;
    public final TextView txtBridgeAppName;
    public final TextView txtBridgeMessage;
    public final TextView txtRetry;
    public final TextView txtTrackInfo;
    public final View viewBlur;
    public final View viewErrorDim;

    public FragmentAlbumRegisterBinding(View root) {
        super(root);
        // The bridge button and its text and image views are separate fields, so each part is set
        // on its own.
        btnBridge = root.findViewById(R.id.btn_bridge);
        btnRegister = root.findViewById(R.id.btn_register);
        constraintAlbum = root.findViewById(R.id.constraint_album);
        imgAlbum = root.findViewById(R.id.img_album);
        imgBackground = root.findViewById(R.id.img_background);
        imgBridgeIcon = root.findViewById(R.id.img_bridge_icon);
        layoutAlbumInfo = root.findViewById(R.id.layout_album_info);
        layoutDownloadInfo = root.findViewById(R.id.layout_download_info);
        layoutError = root.findViewById(R.id.layout_error);
        layoutLoading = root.findViewById(R.id.layout_loading);
        // The root itself is kept, while viewBlur and viewErrorDim below are found like any other
        // child.
        this.root = root;
        txtBridgeAction = root.findViewById(R.id.txt_bridge_action);
        txtBridgeAppName = root.findViewById(R.id.txt_bridge_app_name);
        txtBridgeMessage = root.findViewById(R.id.txt_bridge_message);
        txtRetry = root.findViewById(R.id.txt_retry);
        txtTrackInfo = root.findViewById(R.id.txt_track_info);
        viewBlur = root.findViewById(R.id.view_blur);
        viewErrorDim = root.findViewById(R.id.view_error_dim);
    }
}
