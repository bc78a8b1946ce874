/*
 * Observer for a single API response, used in two roles chosen by type. For type 0 it finishes a
 * card registration: target is a ResponseObserver whose own target is the CardEntryFragment, and
 * on success it updates shared item and card state, shows a toast and dismisses the dialog. Any
 * other type finishes an item removal in AlbumListFragment, where position is the index to remove,
 * then refreshes the list and may navigate away.
 */
package app.cardentry;

import android.widget.Toast;

import app.observers.ItemUpdater;
import app.observers.ResponseObserver;
import app.viewmodel.AuthViewModel;
import app.viewmodel.DownloadViewModel;

import com.google.gson.internal.sql.AppHelper;

import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.CardInfo;
import io.zenderen.zenderen.models.SelectableItem;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.ArrayList;

import api.ApiResponse;
import logging.AppLogger;
import utils.AppUtils;
import io.zenderen.zenderen.R;

public final class ResultObserver extends DisposableSingleObserver {
    public final int type;
    public final Object target;
    public final int position;

    /**
     * Arguments come in the order position, type, target; for type 0 position serves as the item
     * id to match.
     */
    public ResultObserver(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    /**
     * Only type 0 shows the error to the user; other types just log it.
     */
    public final void onError(Throwable e) {
        switch (this.type) {
            case 0:
                // The cast chain needs the target ResponseObserver to wrap a CardEntryFragment.
                AppHelper.showToast(((CardEntryFragment) ((ResponseObserver) this.target).target).activity, "Error: " + e.getMessage());
                return;
        }
        // String.valueOf turns a null message into the text null.
        AppLogger.log(String.valueOf(e.getMessage()));
    }

    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                ApiResponse serverResponse = (ApiResponse) obj;
                CardEntryFragment cardFmt = (CardEntryFragment) ((ResponseObserver) this.target).target;
                // A failed response shows the server's message and leaves the dialog open.
                if (!AppUtils.isSuccess(serverResponse)) {
                    AppHelper.showToast(cardFmt.activity, serverResponse.getMessage());
                    return;
                }
                DownloadViewModel downloadVM = cardFmt.viewModel;
                downloadVM.getClass();
                // Item summaries and card info are read and written through static
                // DownloadViewModel methods, so the state is not tied to this view model instance;
                // a null list is skipped.
                ArrayList users = (ArrayList) DownloadViewModel.getItemSummaries().getValue();
                if (users != null) {
                    // Entries whose id equals position are passed to ItemUpdater, then the same
                    // list is written back.
                    users.stream().filter(new IdMatchPredicate(this.position, 0)).forEach(new ItemUpdater(1));
                    DownloadViewModel downloadVM2 = cardFmt.viewModel;
                    downloadVM2.getClass();
                    DownloadViewModel.setItemSummaries(users);
                }
                DownloadViewModel downloadVM3 = cardFmt.viewModel;
                downloadVM3.getClass();
                CardInfo card = (CardInfo) DownloadViewModel.getCardInfo().getValue();
                if (card != null) {
                    // The current card is marked default and stored back; a null card is left
                    // alone.
                    card.isDefault = true;
                    DownloadViewModel downloadVM4 = cardFmt.viewModel;
                    downloadVM4.getClass();
                    DownloadViewModel.setCardInfo(card);
                }
                AppHelper.showToast(cardFmt.activity, cardFmt.getResources().getString(R.string.card_registered));
                cardFmt.dismiss();
                return;
            default:
                ApiResponse serverResponse2 = (ApiResponse) obj;
                // Session expiry is checked before success, so an expired session goes to the
                // expiry handler without a message.
                boolean isExpired = AppUtils.isSessionExpired(serverResponse2);
                AlbumListFragment albumListFragment = (AlbumListFragment) this.target;
                if (isExpired) {
                    AppUtils.handleSessionExpired(albumListFragment.activity);
                    return;
                }
                if (!AppUtils.isSuccess(serverResponse2)) {
                    Toast.makeText(albumListFragment.activity, serverResponse2.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                int i = this.position;
                // Removing shifts later albums down one place; position must be in range or remove
                // throws IndexOutOfBoundsException.
                albumListFragment.albums.remove(i);
                albumListFragment.memberViewModel.getClass();
                AuthViewModel.updateMembershipPlan("PLUS");
                int count = 0;
                // Counts albums still selected after the removal; each element must be a
                // SelectableItem.
                for (Object item : albumListFragment.albums) {
                    if (((SelectableItem) item).selected) {
                        count++;
                    }
                }
                if (albumListFragment.selectedTab == 0) {
                    albumListFragment.albumAdapter.l(i);
                    if (!albumListFragment.albums.isEmpty()) {
                        int firstVisible = AlbumListFragment.findFirstVisiblePosition(albumListFragment);
                        // The highlighted row is one above the first visible one, clamped at zero:
                        // first visible 3 gives 2, and first visible 0 stays 0.
                        albumListFragment.scrollOffset = firstVisible;
                        if (firstVisible > 0) {
                            albumListFragment.scrollOffset = firstVisible - 1;
                        }
                        albumListFragment.albums.get(albumListFragment.scrollOffset).highlighted = Boolean.TRUE;
                        albumListFragment.albumAdapter.h(albumListFragment.scrollOffset);
                    }
                    albumListFragment.albumAdapter.h(0);
                } else if (albumListFragment.selectedTab == 1) {
                    albumListFragment.albumAdapter.l(i);
                    albumListFragment.albumAdapter.h(0);
                }
                // With no album left selected the fragment navigates to the main activity's
                // navigation target; otherwise it stays.
                if (count == 0) {
                    albumListFragment.navigationHelper.navigate(albumListFragment.activity, albumListFragment.mainActivity.navigationTarget);
                    return;
                }
                return;
        }
    }
}
