/*
 * Handles a tap on a selectable row: internal items open in the main activity's card detail, and
 * all others open in a web view. Before an internal item opens, a logged-in user without early
 * access sees a release notice for an item not yet released, and the tap ends there. The two
 * switch branches are copies, so any change to the flow must be made in both.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.internal.sql.AppHelper;

import common.DialogListener;
import config.AppConfig;
import account.SessionManager;
import app.cardentry.ReleaseNotYetDialog;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.models.SelectableItem;

import java.util.ArrayList;

/**
 * Both modes run the same click flow. Mode 0 also ignores a null item and passes 23 instead of 22
 * to the dialog listener.
 */
public final class SelectableItemClickListener implements View.OnClickListener {
    public final AlbumItemViewHolder holder;
    public final ArrayList items;
    public final int mode;

    public SelectableItemClickListener(AlbumItemViewHolder holder, ArrayList items, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AlbumItemViewHolder holder = this.holder;
                int position = holder.getAdapterPosition();
                // -1 is NO_POSITION, returned when the holder has no current position. Such clicks
                // do nothing.
                if (position != -1) {
                    SelectableItem item = (SelectableItem) this.items.get(position);
                    // Items with status -100 do not react to clicks.
                    if (item != null && item.status != -100) {
                        boolean isInternal = item.isInternal;
                        Context context = holder.context;
                        // Internal items open in place, so the holder's context must be a
                        // MainActivity. A negative start index is clamped to 0, e.g. -1 opens at
                        // 0.
                        if (isInternal) {
                            SessionManager.getInstance();
                            // The release notice applies only to a logged-in user without early
                            // access, on an unreleased item. Without a user the content opens
                            // directly.
                            if (SessionManager.currentUser != null) {
                                SessionManager.getInstance();
                                // Either flag skips the date check: early access or isReleased
                                // opens the card even when releaseDate lies ahead. Otherwise
                                // AppHelper decides from the date.
                                if (!SessionManager.currentUser.hasEarlyAccess && !item.isReleased) {
                                    String releaseDate = item.releaseDate;
                                    if (!AppHelper.isReleased(releaseDate)) {
                                        // The notice receives releaseDate as stored, and the
                                        // return below keeps the card from opening.
                                        Dialog dialog = new ReleaseNotYetDialog(context, "RELEASE_NOT_YET", releaseDate, new DialogListener(23));
                                        // Not cancelable, so back presses and outside touches do
                                        // not dismiss the notice.
                                        dialog.setCancelable(false);
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                            ((MainActivity) context).openCardDetail(item.contentId, Math.max(item.startIndex, 0));
                        } else {
                            // Web items skip the session and release checks and open whether or
                            // not anyone is logged in.
                            Intent intent = new Intent(context, WebviewActivity.class);
                            intent.putExtra("title", item.title);
                            // title names the page, and show_header false is passed on for
                            // WebviewActivity to read.
                            intent.putExtra("show_header", false);
                            String linkType = item.linkType;
                            // Comparing from the literal lets a null linkType fall through to the
                            // built URL, where it appears as the text "null".
                            if ("external".equals(linkType)) {
                                // The stored external URL is passed as is, with no app parameters
                                // appended.
                                intent.putExtra("url", item.externalUrl);
                            } else {
                                // linkType fills both the path and the name of the ID parameter.
                                // For example, "event" with linkNo 7 gives
                                // ".../customer/event/detail?...&event_no=7".
                                intent.putExtra("url",
                                        AppConfig.baseUrl + "customer/" + linkType + "/detail?app=FANDING&os=a&version=1.3.9&lang="
                                        + AppConfig.language + "&" + linkType + "_no=" + item.linkNo);
                            }
                            context.startActivity(intent);
                        }
                    }
                }
                // Every mode 0 path ends here or at the notice's return, so nothing falls into the
                // default branch.
                return;
            }
            // Any mode other than 0 runs this copy. It has no status check, so an item with status
            // -100 opens like any other.
            default: {
                AlbumItemViewHolder holder = this.holder;
                int position = holder.getAdapterPosition();
                // As in mode 0, a row without a position is ignored.
                if (position != -1) {
                    SelectableItem item = (SelectableItem) this.items.get(position);
                    boolean isInternal = item.isInternal;
                    Context context = holder.context;
                    if (isInternal) {
                        SessionManager.getInstance();
                        if (SessionManager.currentUser != null) {
                            SessionManager.getInstance();
                            // Example: a logged-in user, no early access, isReleased false and a
                            // date AppHelper deems unreleased gives the notice; change any one of
                            // these and the card opens.
                            if (!SessionManager.currentUser.hasEarlyAccess && !item.isReleased) {
                                String releaseDate = item.releaseDate;
                                if (!AppHelper.isReleased(releaseDate)) {
                                    // The same notice as in mode 0, but with a DialogListener
                                    // built from 22.
                                    Dialog dialog = new ReleaseNotYetDialog(context, "RELEASE_NOT_YET", releaseDate, new DialogListener(22));
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                        ((MainActivity) context).openCardDetail(item.contentId, Math.max(item.startIndex, 0));
                    } else {
                        // The same web view launch as mode 0: a title, no header, then a URL
                        // chosen by linkType.
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("title", item.title);
                        intent.putExtra("show_header", false);
                        String linkType = item.linkType;
                        // Only the exact lowercase text external uses externalUrl. Any other
                        // linkType, such as notice with linkNo 4, builds a customer/notice/detail
                        // page with notice_no=4.
                        if ("external".equals(linkType)) {
                            intent.putExtra("url", item.externalUrl);
                        } else {
                            // lang is read from AppConfig.language at tap time, so a language
                            // change applies from the next tap.
                            intent.putExtra("url",
                                    AppConfig.baseUrl + "customer/" + linkType + "/detail?app=FANDING&os=a&version=1.3.9&lang="
                                    + AppConfig.language + "&" + linkType + "_no=" + item.linkNo);
                        }
                        context.startActivity(intent);
                    }
                }
                return;
            }
        }
    }
}
