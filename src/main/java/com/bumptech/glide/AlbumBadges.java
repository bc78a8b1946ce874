/*
 * Shows exactly one of two badges from the item's isReleased flag: the type badge when released,
 * the not-available badge otherwise, and the hidden one takes no space.
 */
package com.bumptech.glide;

import android.view.View;

import io.zenderen.zenderen.models.SelectableItem;

/** The album badges: the type badge for a released album, the "not available" badge otherwise. */
public final class AlbumBadges {
    public static void show(SelectableItem item, View badge, View naBadge, int mode) {
        badge.setVisibility(item.isReleased ? View.VISIBLE : View.GONE);
        naBadge.setVisibility(item.isReleased ? View.GONE : View.VISIBLE);
    }
}
