/*
 * Single-method callback receiving an AlbumNoModel; OAuthLoginDialog's host must implement it.
 */
package app.cardentry;

import io.zenderen.zenderen.models.AlbumNoModel;

public interface OnUserSelectedListener {
    void onSelected(AlbumNoModel albumNoModel);
}
