/*
 * Click handler for a QrResultDialog whose tag picks one of three actions. Tag 0 only dismisses.
 * Tag 1 dismisses and then shares the current item's media files. Any other tag dismisses, runs an
 * AlbumCountQuery for the request's track against the server repository's database, and shares the
 * album it returns. Tag 1 and the default branch both read a LogoutObserver from the dialog's
 * payload and then a ShareRequest from that observer's payload, so the dialog must carry that
 * nesting before a click arrives.
 */
package app.cardentry;

import app.callbacks.LogoutObserver;
import session.DeviceInfo;
import app.listeners.ShareRequest;
import dao.AlbumCountQuery;
import sync.ServerRepository;
import repository.TrackRepositoryProvider;
import utils.AppUtils;
import app.viewmodel.DeviceViewModel;

import android.view.View;

import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.models.AlbumModel;
import io.zenderen.zenderen.models.TrackItem;

import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
    public final QrResultDialog owner;
    /**
     * Fixed at construction; 0 and 1 have their own branches and every other value falls to the
     * default branch.
     */
    public final int tag;

    public DialogClickListener(QrResultDialog owner, int tag) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0: {
                // simple dismiss
                owner.dismiss();
                return;
            }
            case 1: {
                // Share the current item's audio, video and story files
                LogoutObserver mLoginObserver = (LogoutObserver) owner.payload;
                // Dismissal comes after the payload is read but before sharing, so the dialog is
                // already closed if a share call throws.
                owner.dismiss();
                ShareRequest request = (ShareRequest) mLoginObserver.payload;
                // The three calls run in turn for the audio, video and story paths with the same
                // item id and media number. The last flag is true only for the call whose kind
                // matches request.mediaType; for example, "VIDEO" gives false, true, false.
                AppUtils.shareFiles(request.fragment.activity, request.fragment.deviceViewModel, request.fragment.settingsViewModel,
                        request.fragment.audioPaths, request.fragment.currentItem.id, request.mediaNo, request.mediaType.equals("AUDIO"));
                AppUtils.shareFiles(request.fragment.activity, request.fragment.deviceViewModel, request.fragment.settingsViewModel,
                        request.fragment.videoPaths, request.fragment.currentItem.id, request.mediaNo, request.mediaType.equals("VIDEO"));
                AppUtils.shareFiles(request.fragment.activity, request.fragment.deviceViewModel, request.fragment.settingsViewModel,
                        request.fragment.storyPaths, request.fragment.currentItem.id, request.mediaNo, request.mediaType.equals("STORY"));
                return;
            }
            default: {
                LogoutObserver ctx = (LogoutObserver) owner.payload;
                owner.dismiss();
                ShareRequest request = (ShareRequest) ctx.payload;
                DeviceViewModel deviceViewModel = request.fragment.deviceViewModel;
                TrackItem trackItem = request.item;
                // Throws NullPointerException when the request has no item, before any query is
                // built.
                Objects.requireNonNull(trackItem);
                int id = trackItem.id;
                TrackRepositoryProvider adapter = deviceViewModel.repositoryProvider;
                androidx.lifecycle.LiveData result = new androidx.lifecycle.MutableLiveData();
                int deviceId = DeviceInfo.getId();
                ServerRepository viewModel = (ServerRepository) adapter.serverRepository;
                // The query is keyed by the device id, the track id and the fixed value 4.
                AlbumCountQuery query = new AlbumCountQuery(deviceId, id, 4);
                result.k((AlbumModel) A2.DBUtil.performBlocking(
                        (AppDatabase_Impl) viewModel.database, true, false, query));
                AlbumModel model = (AlbumModel) result.d();
                // Sharing happens only when a model comes back; a null model ends the click with
                // the dialog already dismissed.
                if (model != null) {
                    AppUtils.shareAlbum(request.fragment.deviceViewModel,
                            request.fragment.settingsViewModel, model);
                }
                return;
            }
        }
    }
}
